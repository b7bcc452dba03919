/* Stand-in for the map SDK (no registry serves it): just what BaiduMapActivity and its listeners call. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

/** The map's area: a plain coloured view, no map is drawn; a tap in place is passed to its map. */
public class MapView extends View {
	/** How far, in pixels, a finger may move between down and up for a tap. */
	static final int TAP = 8;

	BaiduMap map;
	private float downX;
	private float downY;

	public MapView(Context context) {
		super(context);
		setBackgroundColor(0xFFCFE3C8);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP
				&& Math.abs(event.getX() - downX) <= TAP && Math.abs(event.getY() - downY) <= TAP) {
			map.tap(new Point((int) event.getX(), (int) event.getY()));
		}
		return true;
	}
}
