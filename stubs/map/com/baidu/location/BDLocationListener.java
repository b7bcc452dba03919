/* Stand-in for the location SDK (no registry serves it): a fix as BaiduMapActivity's listener reads it. */
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
