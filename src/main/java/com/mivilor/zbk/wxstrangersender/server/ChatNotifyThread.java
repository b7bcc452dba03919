/*
 * Background thread that waits 100 ms and then calls onStop(-200) on the "CHAT_NOTIFY" callback if
 * one is registered, logging failures. Row clicks pass a non-negative list position to the same
 * method instead.
 */
package com.mivilor.zbk.wxstrangersender.server;

import android.os.SystemClock;

import com.mivilor.zbk.server.INotify;
import coo.common.util.Logger;

class ChatNotifyThread extends Thread {
	final FxService service;
	
	ChatNotifyThread(FxService service) {
		this.service = service;
	}

	@Override
    public void run() {
		SystemClock.sleep(100);
    	INotify notify = service.provider.getNotify("CHAT_NOTIFY");
    	if(notify != null) {
    		try {
				notify.onStop(-200);
			} catch (Throwable e) {
				Logger.printError(e);
			}
    	}
    }
}
