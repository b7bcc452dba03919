/*
 * Stops sending through the active Information instance with code 23, then refreshes the service's
 * playing state from its sending flag.
 */
package com.mivilor.zbk.wxstrangersender.server;

import android.view.View;

import com.mivilor.zbk.wxstrangersender.ui.Information;

class ConfirmClickListener implements View.OnClickListener {
	final FxService service;

	ConfirmClickListener(FxService service) {
		this.service = service;
	}

	@Override
	public void onClick(View kView) {
		Information.activeInstance.stopSending(23);
		service.setPlayingState(service.sending);
    }
}
