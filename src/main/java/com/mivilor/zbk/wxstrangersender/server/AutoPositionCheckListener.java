/*
 * Mirrors a check box into FxService.autoChange and stores it through the service's provider under
 * "change_position" as "true" or "false". Any failure of the write is logged rather than thrown,
 * and the in-memory flag is already updated by then.
 */
package com.mivilor.zbk.wxstrangersender.server;

import android.widget.CompoundButton;

import coo.common.util.Logger;

class AutoPositionCheckListener implements CompoundButton.OnCheckedChangeListener {
	final FxService service;

	AutoPositionCheckListener(FxService service) {
		this.service = service;
	}

	@Override
	public void onCheckedChanged(CompoundButton kView, boolean isChecked) {
		service.autoChange = isChecked;
		try {
			service.provider.putValue("change_position", String.valueOf(service.autoChange));
		} catch (Throwable e) {
			Logger.printError(e);
		}
    }
	
}
