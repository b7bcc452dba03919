/* Stand-in for the map SDK (no registry serves it): just what BaiduMapActivity and its listeners call. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.view.View;

/** The map's area: a plain coloured view, no map is drawn. */
public class MapView extends View {
	public MapView(Context context) {
		super(context);
		setBackgroundColor(0xFFCFE3C8);
	}
}
