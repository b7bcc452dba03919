/*
 * Moves the map camera to a location when its row in the list is tapped.
 */
package com.mivilor.zbk.mkt.map;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

import coo.common.database.model.Model$tbLocation;

class PositionClickListener implements AdapterView.OnItemClickListener
{
	final BaiduMapActivity activity;
    
	PositionClickListener(BaiduMapActivity activity)
	{
		this.activity = activity;
	}

    /**
     * 移动到选定 POI 的地图位置
     */
    public void onItemClick(AdapterView parent, View v, int pos, long id)
    {
    	// pos indexes locations directly because that list backs the adapter, so the row and the
    	// entry match.
    	Model$tbLocation loc = activity.locations.get(pos);
    	MapStatusUpdate u =
            MapStatusUpdateFactory.newLatLng(new LatLng(loc.latitude, loc.longtitude) );
    	activity.baiduMap.animateMapStatus(u);
    }
}
