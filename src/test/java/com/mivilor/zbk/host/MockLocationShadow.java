package com.mivilor.zbk.host;

import android.location.Location;
import android.location.LocationManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * Android's test providers, which Robolectric leaves out: a mock location set on a test provider is
 * what LocationManager then reports and hands to its listeners.
 */
@Implements(LocationManager.class)
public class MockLocationShadow extends ShadowLocationManager {

	@Implementation
	protected void addTestProvider(String name, boolean requiresNetwork, boolean requiresSatellite,
			boolean requiresCell, boolean hasMonetaryCost, boolean supportsAltitude, boolean supportsSpeed,
			boolean supportsBearing, int powerRequirement, int accuracy) {
		setProviderEnabled(name, false);
	}

	@Implementation
	protected void setTestProviderEnabled(String name, boolean enabled) {
		setProviderEnabled(name, enabled);
	}

	@Implementation
	protected void setTestProviderLocation(String name, Location location) {
		simulateLocation(location);
	}

	@Implementation
	protected void removeTestProvider(String name) {
		setProviderEnabled(name, false);
	}
}
