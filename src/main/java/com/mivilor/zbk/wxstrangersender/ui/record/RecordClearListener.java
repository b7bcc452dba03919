package com.mivilor.zbk.wxstrangersender.ui.record;

import android.view.View;

import coo.common.database.LocationDao;

class RecordClearListener implements View.OnClickListener {

	final ClearChatClickListener parentListener;

	RecordClearListener(ClearChatClickListener listener) {

		super();
		parentListener = listener;
	}

	@Override
	public void onClick(View v) {
		new LocationDao(parentListener.activity, true).deleteChats(""
				+ parentListener.activity.user.id);
		parentListener.activity.chats.clear();
		parentListener.activity.chatAdapter
				.notifyDataSetChanged();
	}
}
