/*
 * Records the id of the radio button that became checked as sexRadioId. It stores one of three
 * resource ids under "KEY_SEX_SELECT", using the same mapping FloatActionClickListener writes.
 */
package com.mivilor.zbk.wxstrangersender.server;

import android.widget.CompoundButton;

import com.mivilor.zbk.wbl60.R;

class SexCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	final FxService service;

	SexCheckListener(FxService service) {
		this.service = service;
	}

	@Override
	public void onCheckedChanged(CompoundButton kView, boolean isChecked) {
		// Uncheck events are ignored, so only the newly checked button updates the state.
		if(isChecked) {
			service.sexRadioId = kView.getId();
			service.provider.putValue("KEY_SEX_SELECT", 
					service.sexRadioId == R.id.radio_mail ? String.valueOf(R.id.edit_collect_index_add) : (service.sexRadioId == R.id.radio_femail ? String.valueOf(R.id.edit_collect_index) : String.valueOf(R.id.float_textview_collapse)));
		}
    }
	
}
