/*
 * Handles the floating menu. It opens the message or position list, or collapses by clearing every
 * floating view and showing the popup float. Exit stops any playing audio before stopping sending.
 */
package com.mivilor.zbk.wxstrangersender.server;

import android.view.View;

import com.mivilor.zbk.wbl60.R;
import com.mivilor.zbk.wxstrangersender.ui.Information;

class FloatMenuClickListener implements View.OnClickListener {
	final FxService service;

	FloatMenuClickListener(FxService service) {
		this.service = service;
	}

	@Override
	public void onClick(View kView) {
		switch(kView.getId()) {
		case R.id.float_message:
			service.showMessageSelectList();
			break;
		case R.id.float_collapse:
		// Three ids share the collapse action, so taps on the button, its layout or its label
		// behave the same.
		case R.id.float_collapse_layout:
		case R.id.float_textview_collapse:
			service.removeAllViews();
			service.showPopupFloat();
			break;
		case R.id.float_exit:
			// The isPlaying check means stop is only called on a player that is currently playing.
			if(service.player.isPlaying()) {
    			service.player.stop();
			}
			Information.activeInstance.stopSending();
			break;
		case R.id.float_position:
			service.showPositionList();
			break;
		}
		
    }

}
