/*
 * On each drag event for the map view, reverse-geocodes the point under the map centre with tag
 * 0xB314 so the activity shows that address. Returning false leaves the event unconsumed.
 */
package com.mivilor.zbk.mkt.map;

import android.graphics.Point;
import android.view.DragEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

class MapDragListener implements View.OnDragListener
  {
      final BaiduMapActivity activity;
     
    MapDragListener(BaiduMapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onDrag(View v, DragEvent event)
    {
        // 取地图中心地址坐标
        Point center =  new Point(activity.mapView.getWidth() / 2, activity.mapView.getHeight() / 2);
        LatLng point =  activity.baiduMap.getProjection().fromScreenLocation(center);
        activity.reverseGeocodeAt(point, 0xB314);
        return false;
    }
  }
