/*
 * Starts a chat export on a new background thread each time the bound view is clicked, so the
 * click handler returns at once.
 */
package com.mivilor.zbk.wxstrangersender.ui.record;

import android.view.View;

/**
 * 导出点击事件
 * 
 */
class ExportClickListener implements View.OnClickListener {

	final UserInfoActivity activity;

	ExportClickListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new Thread(new ChatExportRunnable(activity)).start();
	}
}
