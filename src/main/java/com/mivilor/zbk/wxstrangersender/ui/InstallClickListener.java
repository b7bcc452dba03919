/*
 * Positive action of the install prompt when the description reports the app as not installed. It
 * starts a download check through the downloader it was given.
 */
package com.mivilor.zbk.wxstrangersender.ui;

import android.view.View;

import com.mivilor.zbk.update.UpdateDownloader;

class InstallClickListener implements View.OnClickListener {
    private final UpdateDownloader downloadTask;

    InstallClickListener(UpdateDownloader download) {
        this.downloadTask = download;
    }

    @Override
    public void onClick(View view) {
        downloadTask.checkUpdateFromUrl("");
    }
}
