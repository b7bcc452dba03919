/*
 * On click, deletes the current user's chats from the database, then empties the in-memory chat
 * list and refreshes its adapter so the screen matches the stored data.
 */
package com.mivilor.zbk.wxstrangersender.ui.record;

import android.view.View;

import coo.common.database.LocationDao;

class RecordClearListener implements View.OnClickListener {

	final ClearChatClickListener parentListener;

	RecordClearListener(ClearChatClickListener listener) {
		parentListener = listener;
	}

	@Override
	public void onClick(View v) {
		LocationDao dao = new LocationDao(parentListener.activity, true);
		dao.deleteChats("" + parentListener.activity.user.id);
		dao.close();
		parentListener.activity.chats.clear();
		parentListener.activity.chatAdapter
				.notifyDataSetChanged();
	}
}
