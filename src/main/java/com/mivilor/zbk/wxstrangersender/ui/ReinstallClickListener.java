/*
 * Positive action of the reinstall prompt. It makes the same download-check call as the install
 * action.
 */
package com.mivilor.zbk.wxstrangersender.ui;

import android.view.View;

import com.mivilor.zbk.update.UpdateDownloader;

class ReinstallClickListener implements View.OnClickListener {
    private final UpdateDownloader downloadTask;

    ReinstallClickListener(UpdateDownloader download) {
        this.downloadTask = download;
    }

    @Override
    public void onClick(View v) {
        downloadTask.checkUpdateFromUrl("");
    }
}
