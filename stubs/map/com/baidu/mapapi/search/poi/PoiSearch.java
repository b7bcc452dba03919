/* Stand-in for the map SDK (no registry serves it): just what BaiduMapActivity and its listeners call. */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

public class PoiSearch {
	static final int PAGE_CAPACITY = 10;

	private OnGetPoiSearchResultListener listener;

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	/**
	 * The page of the city's places whose name holds the keyword; when the city has none, the other
	 * cities that have some (AMBIGUOUS_KEYWORD); when no city has one, RESULT_NOT_FOUND.
	 */
	public boolean searchInCity(PoiCitySearchOption option) {
		final PoiResult result = new PoiResult();
		ArrayList<PoiInfo> inCity = new ArrayList<PoiInfo>();
		ArrayList<String> otherCities = new ArrayList<String>();
		for (PoiInfo place : PlaceTable.places()) {
			if (!place.name.contains(option.keyword))
				continue;
			if (place.city.equals(option.city) || place.city.equals(option.city + "市"))
				inCity.add(place);
			else if (!otherCities.contains(place.city))
				otherCities.add(place.city);
		}
		if (!inCity.isEmpty()) {
			int from = Math.min(option.pageNum * PAGE_CAPACITY, inCity.size());
			result.pois.addAll(inCity.subList(from, Math.min(from + PAGE_CAPACITY, inCity.size())));
		} else if (!otherCities.isEmpty()) {
			result.error = SearchResult.ERRORNO.AMBIGUOUS_KEYWORD;
			for (String city : otherCities) {
				CityInfo info = new CityInfo();
				info.city = city;
				result.suggestCities.add(info);
			}
		} else {
			result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
		}
		final OnGetPoiSearchResultListener target = listener;
		PlaceTable.answer(() -> target.onGetPoiResult(result));
		return true;
	}

	public void destroy() {
		listener = null;
	}
}
