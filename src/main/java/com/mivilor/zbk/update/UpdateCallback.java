package com.mivilor.zbk.update;

/**
 * Told the outcome of an update lookup.
 */
public interface UpdateCallback {
	public void onNewVersion();

	public void onUpdateDone();
}
