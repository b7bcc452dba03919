/* Stand-in for the map SDK (no registry serves it): just what BaiduMapActivity and its listeners call. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.search.core.PoiInfo;

public class GeoCoder {
	/** How far, in degrees, a place may be from the point for its address to be answered. */
	static final double NEAR = 0.05;

	private OnGetGeoCoderResultListener listener;

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	/** Answers the point with the address and city of the nearest place; far from every place, blank. */
	public boolean reverseGeoCode(ReverseGeoCodeOption option) {
		final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
		result.location = option.location;
		double best = NEAR * NEAR;
		for (PoiInfo place : PlaceTable.places()) {
			double dLat = place.location.latitude - option.location.latitude;
			double dLng = place.location.longitude - option.location.longitude;
			if (dLat * dLat + dLng * dLng < best) {
				best = dLat * dLat + dLng * dLng;
				result.address = place.address;
				result.addressDetail.city = place.city;
			}
		}
		final OnGetGeoCoderResultListener target = listener;
		PlaceTable.answer(() -> target.onGetReverseGeoCodeResult(result));
		return true;
	}

	public void destroy() {
		listener = null;
	}
}
