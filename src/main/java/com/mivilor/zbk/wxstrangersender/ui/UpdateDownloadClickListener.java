/*
 * Download button of the new-version dialog. It makes its own downloader with the same address,
 * folder and progress layout as the fragment's, and starts the update check on it.
 */
package com.mivilor.zbk.wxstrangersender.ui;

import android.view.View;

import com.mivilor.zbk.wbl60.R;

import coo.common.config.Config;
import com.mivilor.zbk.update.UpdateDownloader;

class UpdateDownloadClickListener implements View.OnClickListener {
    final UpdateCallbackListener outer;

    UpdateDownloadClickListener(UpdateCallbackListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        UpdateDownloader download = new UpdateDownloader(outer.outer.getActivity(),
                "https://updates.example/apps/update.xml", Config.apkDir,
                R.layout.progress_bar, R.id.tv_pg);
        // A new downloader is made on each tap, so the fragment's downloadTask is left as it was.
        download.checkUpdate();
    }
}
