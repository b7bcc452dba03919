/*
 * Dispatches floating action clicks by view id: the message and position buttons open their lists.
 * The switch button saves the send mode, a sex-selection code and the selected message ids, then
 * stops sending with code 13 and refreshes the playing state.
 */
package com.mivilor.zbk.wxstrangersender.server;

import android.view.View;

import com.mivilor.zbk.wbl60.R;
import com.mivilor.zbk.wxstrangersender.ui.Information;

class FloatActionClickListener implements View.OnClickListener {
	final FxService service;
	FloatActionClickListener(FxService service) {
		this.service = service;
	}

	

	@Override
	public void onClick(View kView) {
		switch(kView.getId()) {
		case R.id.float_message:
			service.showMessageSelectList();
			break;
		case R.id.float_position:
			service.showPositionList();
			break;
		case R.id.float_switch:
			service.provider.putValue("KEY_SEND_MODE", String.valueOf(service.sendModeId));
			// Encodes the sex choice as one of three resource ids: radio_mail maps to
			// edit_collect_index_add, radio_femail to edit_collect_index, and anything else to
			// float_textview_collapse. SexCheckListener writes the same mapping.
			service.provider.putValue("KEY_SEX_SELECT", service.sexRadioId == R.id.radio_mail ? String.valueOf(R.id.edit_collect_index_add) : (service.sexRadioId == R.id.radio_femail ? String.valueOf(R.id.edit_collect_index) : String.valueOf(R.id.float_textview_collapse)));
			service.provider.putValue("SELECT_INFOS", service.getMessageIds());
			// The provider values are written first, so they are already stored when stopSending
			// runs.
			Information.activeInstance.stopSending(13);
			service.setPlayingState(service.sending);
			break;
		}
		
    }
}
