/*
 * Update callback registered in setup through checkUpdateFromUrlWithListener. On a new version it
 * starts a download check with the same identifier, and its done callback does nothing.
 */
package com.mivilor.zbk.wxstrangersender.ui;

import com.mivilor.zbk.update.UpdateCallback;

class InstallCheckCallback implements UpdateCallback {
    final MessageListFragment outer;

    InstallCheckCallback(MessageListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onNewVersion() {
        outer.downloadTask.checkUpdateFromUrl("com.tencent.mm60.test");
    }

    @Override
    public void onUpdateDone() {
    }
}
