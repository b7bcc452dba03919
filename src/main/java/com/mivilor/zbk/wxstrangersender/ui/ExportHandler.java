package com.mivilor.zbk.wxstrangersender.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.mivilor.zbk.apps.MessageUtil;
import com.mivilor.zbk.wbl60.R;

/**
 * 导出进度: 2 the export started (progress shown), 1 it ended (progress closed), 0 the saved file's path,
 * 3 it failed.
 */
public class ExportHandler extends Handler {
    final Context context;
    private ProgressDialog dialog;

    public ExportHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                dialog = ProgressDialog.show(context, null, context.getText(R.string.exporting));
                break;
            case 1:
                if (dialog != null)
                    dialog.dismiss();
                break;
            case 0:
                MessageUtil.showMessage(context, context.getString(R.string.export_path, msg.obj));
                break;
            case 3:
                MessageUtil.showToast(context, R.string.export_fail);
                break;
        }
    }
}
