/*
 * When a location row is tapped, passes its position to the "runCheck" callback's onStop and then
 * removes the panel. If the callback is missing or throws, the panel stays open, and a thrown
 * error is logged.
 */
package com.mivilor.zbk.wxstrangersender.server;

import android.view.View;

import com.mivilor.zbk.server.INotify;
import coo.common.util.Logger;

class LocationClickListener implements View.OnClickListener {
	final LocationAdapter adapter;
	int position;
	LocationClickListener(LocationAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View view) {
		INotify notify = adapter.provider.getNotify("runCheck");
    	if(notify != null) {
    		try {
				notify.onStop(position);
				adapter.service.removePanel();
			} catch (Throwable e) {
				Logger.printError(e);
			}
    	}
    }

}
