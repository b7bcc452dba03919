/*
 * Copies a check box state into FxService.autoSend and stores it through the provider under
 * "autoSend" as the text "true" or "false".
 */
package com.mivilor.zbk.wxstrangersender.server;

import android.widget.CompoundButton;

class AutoSendCheckListener implements CompoundButton.OnCheckedChangeListener {
	final FxService service;

	AutoSendCheckListener(FxService service) {
		this.service = service;
	}

	@Override
	public void onCheckedChanged(CompoundButton kView, boolean isChecked) {
		service.autoSend = isChecked;
		service.provider.putValue("autoSend", String.valueOf(service.autoSend));
    }
	
}
