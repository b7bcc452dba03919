/*
 * Skip button of the new-version dialog: runs both install checks, as onUpdateDone does, then
 * writes a log line.
 */
package com.mivilor.zbk.wxstrangersender.ui;

import android.util.Log;
import android.view.View;

class UpdateRetryClickListener implements View.OnClickListener {
    final UpdateCallbackListener outer;

    UpdateRetryClickListener(UpdateCallbackListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.outer.checkWechatInstall();
        outer.outer.checkAppInstall();
        Log.i("-------", "+++++++++");
    }
}
