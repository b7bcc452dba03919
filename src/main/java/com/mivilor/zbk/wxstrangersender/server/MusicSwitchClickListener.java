/*
 * Either reopens the reply panel from the collapsed or popup view, or flips the stored
 * "SEND_MUSIC_SWITCH" flag and refreshes labelView's text.
 */
package com.mivilor.zbk.wxstrangersender.server;

import android.view.View;
import android.widget.TextView;

import com.mivilor.zbk.wbl60.R;

class MusicSwitchClickListener implements View.OnClickListener {
	final FxService service;
	private final TextView labelView;

	MusicSwitchClickListener(FxService service, TextView labelView) {
		this.service = service;
		this.labelView = labelView;
	}

	@Override
	public void onClick(View kView) {
		switch(kView.getId()) {
		case R.id.float_textview_collapse:
		case R.id.float_popup:
			service.removePanel();
			service.showReplyPanel();
			break;
		case R.id.float_textview_pouse:
			// Only the exact value "0" flips to "1"; "1", a missing value or anything else is
			// stored as "0".
			boolean musicSwitch = "0".equals(service.provider.getValue("SEND_MUSIC_SWITCH"));
			service.provider.putValue("SEND_MUSIC_SWITCH", musicSwitch ? "1" : "0");
			service.updatePauseText(labelView);
			break;
		}
		
    }

}
