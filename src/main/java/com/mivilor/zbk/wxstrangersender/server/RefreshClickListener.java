/*
 * Clears every floating view the service shows through removeAllViews; nothing new is shown here.
 */
package com.mivilor.zbk.wxstrangersender.server;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	final FxService service;

	RefreshClickListener(FxService service) {
		this.service = service;
	}

	@Override
	public void onClick(View kView) {
		service.removeAllViews();
    }

}
