package com.mivilor.zbk.wxstrangersender.server;

import android.os.IBinder;

import com.mivilor.zbk.server.INotify;

class ServiceNotify implements INotify{
	
	final FxService service;
	
	ServiceNotify(FxService service){
		this.service = service;
	}
	@Override
	public IBinder asBinder() {
		return null;
	}

	@Override
	public void stop(int sate) {
		// Only state -201 ends playback; every other value is ignored.
		if (sate == -201)
			service.onPlayComplete();
	}

	@Override
	public void onStop(int reason) {
	}
	
}
