package com.mivilor.zbk.server;

import coo.common.util.Logger;

/**
 * Starts the driver through the service and hands its answer to the provider's handler.
 */
class StartServiceThread extends Thread {

    final ServicerProvider provider;
    final String packageName;
    final String activityName;
    final String applicationId;

    StartServiceThread(ServicerProvider provider, String packageName, String activityName, String applicationId) {
        this.provider = provider;
        this.packageName = packageName;
        this.activityName = activityName;
        this.applicationId = applicationId;
    }

    int startDriver() throws Exception {
        return provider.yzService.start(packageName, activityName, applicationId);
    }

    @Override
    public void run() {
        try {
            provider.sendEmptyMessage(startDriver());
        } catch (Exception e) {
            Logger.printError(e);
            provider.sendEmptyMessage(ServicerProvider.FAIL_TO_GET_SERVER);
        }
    }
}
