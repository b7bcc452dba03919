/* Stand-in for the location SDK (no registry serves it): fixes come from what Android's LocationManager knows. */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class LocationClient {
	private final Context context;
	private BDLocationListener listener;
	private LocationClientOption option;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		this.listener = listener;
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	/** Delivers the last known GPS fix (the mock position while one is set) on the main thread. */
	public void start() {
		final BDLocationListener target = listener;
		new Handler(Looper.getMainLooper()).post(() -> {
			Location last = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
					.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			target.onReceiveLocation(last == null ? null : new BDLocation(last));
		});
	}
}
