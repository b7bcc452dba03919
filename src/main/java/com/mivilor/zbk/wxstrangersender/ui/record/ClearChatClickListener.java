/*
 * Shows a confirm dialog whose positive button runs a RecordClearListener holding this listener,
 * through which it reaches the activity; the negative button gets no listener.
 */
package com.mivilor.zbk.wxstrangersender.ui.record;

import android.view.View;

import com.mivilor.zbk.view.MessageDialog;
import com.mivilor.zbk.wbl60.R;

/**
 * 清除聊天记录: asks first; the confirm clears.
 */
class ClearChatClickListener implements View.OnClickListener {

	final UserInfoActivity activity;

	ClearChatClickListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MessageDialog dialog = new MessageDialog(activity);
		dialog.setMessageRes(R.string.clear_chats);
		dialog.setPositiveListener(new RecordClearListener(this));
		dialog.setNegativeListener(null);
		dialog.show();
	}
}
