/* Stand-in for the map SDK (no registry serves it): just what BaiduMapActivity and its listeners call. */
package com.baidu.mapapi.map;

public class BitmapDescriptor {
	final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}
