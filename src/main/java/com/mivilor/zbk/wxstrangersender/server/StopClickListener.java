/*
 * Calls stop(15) on the "runCheck" callback if one is registered, discarding any error. It then
 * removes every floating view in all cases.
 */
package com.mivilor.zbk.wxstrangersender.server;

import android.view.View;

import com.mivilor.zbk.server.INotify;

class StopClickListener implements View.OnClickListener {
	final FxService service;

	StopClickListener(FxService service) {
		this.service = service;
	}

	@Override
	public void onClick(View kView) {
		INotify notify = service.provider.getNotify("runCheck");
    	if(notify != null) {
    		try {
				notify.stop(15);
			} catch (Throwable e) {
			}
    	}
		service.removeAllViews();
	
    }

}
