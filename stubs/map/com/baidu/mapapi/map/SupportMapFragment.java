/* Stand-in for the map SDK (no registry serves it): just what BaiduMapActivity and its listeners call. */
package com.baidu.mapapi.map;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
	private BaiduMap map;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		MapView view = new MapView(getActivity());
		map = new BaiduMap(view);
		return view;
	}

	public BaiduMap getBaiduMap() {
		return map;
	}
}
