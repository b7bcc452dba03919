/*
 * Opens the send-record screen for one location. It passes the location's id, and its name under
 * "infocontent", in the same way the information-record listener passes content.
 */
package com.mivilor.zbk.wxstrangersender.ui;

import android.content.Intent;
import android.view.View;

import com.mivilor.zbk.wxstrangersender.ui.record.MessageRecordActivity;

import coo.common.database.model.Model$tbLocation;

class LocationRecordClickListener implements View.OnClickListener {
    private final Model$tbLocation location;
    final LocationAdapter outer;

    LocationRecordClickListener(LocationAdapter outer, Model$tbLocation location) {
        this.outer = outer;
        this.location = location;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(outer.getContext(), MessageRecordActivity.class);
        intent.putExtra("", location.id);
        intent.putExtra("infocontent", location.name);
        // The adapter's context is used, so the screen opens from the activity that hosts the
        // location list.
        outer.getContext().startActivity(intent);
    }
}
