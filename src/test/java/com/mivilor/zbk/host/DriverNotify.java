package com.mivilor.zbk.host;

import com.mivilor.zbk.server.INotify$Stub;

import java.util.ArrayList;

/** The driver's side of a notify that it registers with the service: what it is told. */
public class DriverNotify extends INotify$Stub {
	public final ArrayList<Integer> stops = new ArrayList<Integer>();
	public final ArrayList<Integer> onStops = new ArrayList<Integer>();

	@Override
	public void stop(int code) {
		stops.add(code);
	}

	@Override
	public void onStop(int option) {
		onStops.add(option);
	}
}
