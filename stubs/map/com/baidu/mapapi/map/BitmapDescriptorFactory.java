/* Stand-in for the map SDK (no registry serves it): just what BaiduMapActivity and its listeners call. */
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor(resourceId);
	}
}
