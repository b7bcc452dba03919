package com.mivilor.zbk.server;

class StartAppThread extends StartServiceThread {

    final boolean redirect;

    StartAppThread(ServicerProvider provider, String packageName, String activityName, String applicationId,
            boolean redirect) {
        super(provider, packageName, activityName, applicationId);
        this.redirect = redirect;
    }

    @Override
    int startDriver() throws Exception {
        return provider.yzService.startApp(packageName, activityName, applicationId, redirect);
    }
}
