/*
 * Delete button of a location row: passes the location to the Information screen, which asks for
 * confirmation.
 */
package com.mivilor.zbk.wxstrangersender.ui;

import android.view.View;

import coo.common.database.model.Model$tbLocation;

class LocationDeleteClickListener implements View.OnClickListener {
    private final Model$tbLocation location;
    final LocationAdapter outer;

    LocationDeleteClickListener(LocationAdapter outer, Model$tbLocation location) {
        this.outer = outer;
        this.location = location;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the tap is ignored.
        if (outer.listener != null)
            outer.listener.confirmDeleteLocation(location);
    }
}
