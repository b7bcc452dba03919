/*
 * Binder callback stub that forwards a stop with state -201 to service.onPlayComplete. It ignores
 * every other state, and onStop does nothing.
 */
package com.mivilor.zbk.wxstrangersender.server;

import com.mivilor.zbk.server.INotify$Stub;

class ServiceNotify extends INotify$Stub {
	
	final FxService service;
	
	ServiceNotify(FxService service){
		this.service = service;
	}
	@Override
	public void stop(int state) {
		if (state == -201)
			service.onPlayComplete();
	}

	@Override
	public void onStop(int reason) {
	}
	
}
