/* Stand-in for the map SDK's servers: the places that its searches answer from, read from places.csv. */
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class PlaceTable {
	private static ArrayList<PoiInfo> places;

	/** Each line: name,address,city,latitude,longitude. */
	public static synchronized ArrayList<PoiInfo> places() {
		if (places == null) {
			places = new ArrayList<PoiInfo>();
			try (BufferedReader in = new BufferedReader(new InputStreamReader(
					PlaceTable.class.getResourceAsStream("places.csv"), "UTF-8"))) {
				for (String line; (line = in.readLine()) != null;) {
					String[] field = line.split(",");
					PoiInfo place = new PoiInfo();
					place.name = field[0];
					place.address = field[1];
					place.city = field[2];
					place.location = new LatLng(Double.parseDouble(field[3]), Double.parseDouble(field[4]));
					places.add(place);
				}
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return places;
	}

	/** Answers arrive as the SDK's do: later, on the main thread. */
	public static void answer(Runnable callback) {
		new Handler(Looper.getMainLooper()).post(callback);
	}
}
