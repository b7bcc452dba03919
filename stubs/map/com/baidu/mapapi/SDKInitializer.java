/* Stand-in for the map SDK (no registry serves it): just what BaiduMapActivity and its listeners call. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
	/** The stand-in needs no set-up. */
	public static void initialize(Context context) {
	}
}
