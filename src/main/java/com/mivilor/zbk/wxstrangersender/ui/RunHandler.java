/*
 * Maps each result code from ServicerProvider to its own toast string, shown over the given
 * activity; a code with no case is ignored and shows no toast.
 */
package com.mivilor.zbk.wxstrangersender.ui;

import android.os.Handler;
import android.os.Message;

import com.mivilor.zbk.apps.MessageUtil;
import com.mivilor.zbk.server.ServicerProvider;
import com.mivilor.zbk.wbl60.R;

/**
 * Tells the user what the service answered to a run's start.
 */
class RunHandler extends Handler {
    final Information activity;

    /**
     * Handler's no-argument constructor binds to the looper of the thread that builds it, so
     * messages are handled and toasts shown on that thread.
     */
    RunHandler(Information activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case ServicerProvider.FAIL_TO_GET_SERVER:
                MessageUtil.showToast(activity, R.string.fail_to_get_server);
                break;
            case ServicerProvider.FAIL_TO_START_RUNNRE:
                MessageUtil.showToast(activity, R.string.fail_to_start_runner);
                break;
            case ServicerProvider.SUCCESS_TO_START_RUNNRE:
                MessageUtil.showToast(activity, R.string.success_to_start_runner);
                break;
            case ServicerProvider.FAIL_TO_PERMISSION:
                MessageUtil.showToast(activity, R.string.fail_to_permission);
                break;
            case ServicerProvider.NO_PERMISSION_STARTING_INSTRUMENTATION:
                MessageUtil.showToast(activity, R.string.no_permission_starting_instrumentation);
                break;
        }
    }
}
