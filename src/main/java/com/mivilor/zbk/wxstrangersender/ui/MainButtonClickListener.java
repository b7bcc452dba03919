/*
 * Button listener that quits the app through the main activity's exitApp.
 */
package com.mivilor.zbk.wxstrangersender.ui;

import android.view.View;

class MainButtonClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitApp();
    }
}
