/*
 * On click, tells the active Information instance to stop sending with code 24. It then refreshes
 * the service's playing state from its sending flag, read after stopSending returns.
 */
package com.mivilor.zbk.wxstrangersender.server;

import android.view.View;

import com.mivilor.zbk.wxstrangersender.ui.Information;

class CancelClickListener implements View.OnClickListener {
	final FxService service;

	CancelClickListener(FxService service) {
		this.service = service;
	}

	@Override
	public void onClick(View kView) {
		Information.activeInstance.stopSending(24);
		service.setPlayingState(service.sending);
    }
}
