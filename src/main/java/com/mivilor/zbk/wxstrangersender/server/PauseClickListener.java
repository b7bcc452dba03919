/*
 * Pauses sending: stops sending with code 13 and disables the switch button. It then replaces
 * every floating view with the pause float and pauses the player if it is playing.
 */
package com.mivilor.zbk.wxstrangersender.server;

import android.view.View;

import com.mivilor.zbk.wxstrangersender.ui.Information;

class PauseClickListener implements View.OnClickListener {
	final FxService service;

	PauseClickListener(FxService service) {
		this.service = service;
	}

	@Override
	public void onClick(View kView) {
		Information.activeInstance.stopSending(13);
		service.switchButton.setEnabled(false);
		service.removeAllViews();
		service.showPauseFloat();
		if(service.player.isPlaying()) {
			service.player.pause();
		}
    }
	
}
