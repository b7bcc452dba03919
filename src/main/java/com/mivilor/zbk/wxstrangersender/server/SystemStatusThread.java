package com.mivilor.zbk.wxstrangersender.server;

import android.os.SystemClock;

class SystemStatusThread extends Thread {

	final FxService service;

	SystemStatusThread(FxService service) {
		this.service = service;
	}

	@Override
	public void run() {
		while (true) {
			SystemClock.sleep(3000);
			// the service was stopped, or another took its place: the thread ends with it
			if (FxService.instance != service)
				return;
			if (FxService.isOtherAppInForeground(service.getApplicationContext())) {
				service.provider.putValue("IS_BACKGROUND", "true");
				service.removeAllViews();
			} else {
				service.provider.putValue("IS_BACKGROUND", "false");
			}
		}
	}
}
