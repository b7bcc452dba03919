/*
 * Receives fixes from the activity's LocationClient and draws each one as the map's my-location
 * point, using its radius as accuracy and a fixed direction of 100. The camera follows only while
 * the activity's firstLocate flag is set, and the listener then clears it.
 */
package com.mivilor.zbk.mkt.map;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

public class MyLocationListener implements BDLocationListener {

	final BaiduMapActivity activity;

	public MyLocationListener(BaiduMapActivity mapActivity)
    {
		activity =  mapActivity;
    }
    
    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null)
            return;
        MyLocationData locData =  (new MyLocationData.Builder())
            .accuracy(location.getRadius())
            .direction(100)
            .latitude(location.getLatitude())
            .longitude(location.getLongitude()).build();
        activity.baiduMap.setMyLocationData(locData);      

        // 镜头移向当前位置
        if (activity.firstLocate)
        {
            // Clearing the flag means later fixes update only the location point, until
            // start_position sets it again.
            activity.firstLocate = false;
            LatLng ll =  new LatLng(location.getLatitude(), location.getLongitude());           
            MapStatusUpdate u =  MapStatusUpdateFactory.newLatLng(ll);
            activity.baiduMap.animateMapStatus(u);
        }
    }
    @Override
    public void onReceivePoi(BDLocation poiLocation){

    }
}
