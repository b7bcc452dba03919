/*
 * Removes the service's current panel on click; unlike RefreshClickListener it calls removePanel,
 * not removeAllViews.
 */
package com.mivilor.zbk.wxstrangersender.server;

import android.view.View;

class HideClickListener implements View.OnClickListener {
	final FxService service;

	HideClickListener(FxService service) {
		this.service = service;
	}

	@Override
	public void onClick(View kView) {
		service.removePanel();
    }

}
