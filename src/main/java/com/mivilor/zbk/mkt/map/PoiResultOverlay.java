/*
 * Shows POI search results on the map and, when one is tapped, toasts its name and address.
 */
package com.mivilor.zbk.mkt.map;

import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.overlayutil.PoiOverlay;
import com.baidu.mapapi.search.core.PoiInfo;

class PoiResultOverlay extends PoiOverlay {

    final BaiduMapActivity activity;
    public PoiResultOverlay(BaiduMapActivity activity, BaiduMap baiduMap) {
        super(baiduMap);
        this.activity =  activity;
    }

    @Override
    public boolean onPoiClick(int index) {
        super.onPoiClick(index);
        // index points into the result passed to setData in onGetPoiResult; returning true marks
        // the tap as handled.
        PoiInfo poi = this.getPoiResult().getAllPoi().get(index);
        Toast.makeText(this.activity, poi.name + ": " + poi.address,
            Toast.LENGTH_SHORT).show();
        return true;
    }
}
