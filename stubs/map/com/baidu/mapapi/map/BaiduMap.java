/* Stand-in for the map SDK (no registry serves it): just what BaiduMapActivity and its listeners call. */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

/** The map's state: its centre, its markers and the user's location; nothing is drawn. */
public class BaiduMap {
	/** Degrees per screen pixel. */
	static final double SCALE = 0.00005;

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	final MapView view;
	final ArrayList<Marker> overlays = new ArrayList<Marker>();
	LatLng center = new LatLng(31.2304, 121.4737);
	private MyLocationData locationData;
	private boolean locationEnabled;
	private OnMarkerClickListener markerClickListener;

	BaiduMap(MapView view) {
		this.view = view;
		view.map = this;
	}

	public Marker addOverlay(MarkerOptions options) {
		Marker marker = new Marker(this, options);
		overlays.add(marker);
		return marker;
	}

	public void clear() {
		overlays.clear();
	}

	public void setMyLocationEnabled(boolean enabled) {
		locationEnabled = enabled;
	}

	public void setMyLocationData(MyLocationData data) {
		if (locationEnabled)
			locationData = data;
	}

	public void animateMapStatus(MapStatusUpdate update) {
		center = update.target;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	/** A tap within a few pixels of a marker, by the projection, is that marker's click. */
	void tap(Point point) {
		if (markerClickListener == null)
			return;
		LatLng place = getProjection().fromScreenLocation(point);
		double near = MapView.TAP * SCALE;
		for (Marker marker : overlays)
			if (Math.abs(marker.options.position.latitude - place.latitude) <= near
					&& Math.abs(marker.options.position.longitude - place.longitude) <= near) {
				markerClickListener.onMarkerClick(marker);
				return;
			}
	}

	public Projection getProjection() {
		return new Projection(this);
	}

	/** Screen points map to places around the centre at a fixed scale. */
	public static class Projection {
		private final BaiduMap map;

		Projection(BaiduMap map) {
			this.map = map;
		}

		public LatLng fromScreenLocation(Point point) {
			return new LatLng(map.center.latitude - (point.y - map.view.getHeight() / 2) * SCALE,
					map.center.longitude + (point.x - map.view.getWidth() / 2) * SCALE);
		}
	}
}
