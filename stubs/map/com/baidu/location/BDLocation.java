/* Stand-in for the location SDK (no registry serves it): a fix as BaiduMapActivity's listener reads it. */
package com.baidu.location;

import android.location.Location;

public class BDLocation {
	private final Location location;

	BDLocation(Location location) {
		this.location = location;
	}

	public float getRadius() {
		return location.getAccuracy();
	}

	public double getLatitude() {
		return location.getLatitude();
	}

	public double getLongitude() {
		return location.getLongitude();
	}
}
