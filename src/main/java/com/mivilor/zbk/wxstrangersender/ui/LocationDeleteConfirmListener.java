/*
 * Deletes a location row and drops it from the activity's location adapter only when the database
 * reports a row removed, so a failed delete leaves the list unchanged.
 */
package com.mivilor.zbk.wxstrangersender.ui;

import android.view.View;

import coo.common.database.LocationDao;
import coo.common.database.model.Model$tbLocation;

class LocationDeleteConfirmListener implements View.OnClickListener {
    private final Model$tbLocation location;
    final Information activity;

    LocationDeleteConfirmListener(Information activity, Model$tbLocation location) {
        this.activity = activity;
        this.location = location;
    }

    @Override
    public void onClick(View v) {
        if (new LocationDao(activity, true).delete(location))
            activity.locationAdapter.remove(location);
    }
}
