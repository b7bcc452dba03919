/*
 * On every touch event on the map view, reverse-geocodes the point at the map centre with tag
 * 0xB314 so the activity shows its address.
 */
package com.mivilor.zbk.mkt.map;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

class MapTouchListener implements View.OnTouchListener
{
	final BaiduMapActivity activity;
    MapTouchListener(BaiduMapActivity activity)
    {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent e)
    {
        // 取地图中心地址坐标
        Point center =  new Point(activity.mapView.getWidth() / 2, activity.mapView.getHeight() / 2);
        LatLng point =  activity.baiduMap.getProjection().fromScreenLocation(center);
        activity.reverseGeocodeAt(point, 0xB314);
        // False lets the map handle the touch as usual. Because this listener runs first, the
        // address is for the centre as it was before this event moves the map.
        return false;
    }
 
}
