package com.mivilor.zbk.wxstrangersender.ui;

import com.mivilor.zbk.wbl60.R;

import com.mivilor.zbk.update.UpdateCallback;
import com.mivilor.zbk.view.MessageDialog;

/**
 * Reacts to the package update check started in setup. A new version brings up a download-or-skip
 * dialog. When the check finishes, the two install checks run.
 */
class UpdateCallbackListener implements UpdateCallback {
    final MessageListFragment outer;

    UpdateCallbackListener(MessageListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onNewVersion() {
        MessageDialog dialog = new MessageDialog(outer.getActivity());
        dialog.setMessageRes(R.string.has_new_version);
        dialog.setPositiveListener(new UpdateDownloadClickListener(this));
        // Declining the update still runs the install checks, through UpdateRetryClickListener.
        dialog.setNegativeListener(new UpdateRetryClickListener(this));
        dialog.show();
    }

    @Override
    public void onUpdateDone() {
        // The install checks run in this order, and each may show its own prompt.
        outer.checkWechatInstall();
        outer.checkAppInstall();
    }
}
