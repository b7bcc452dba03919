/*
 * Binds a mixed list in which each row is either a chat, shown with its message text, or a send
 * record, shown with a fixed greeting string; both kinds show their time.
 */
package com.mivilor.zbk.wxstrangersender.ui.record;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivilor.zbk.wbl60.R;

import coo.common.database.model.Model$tbChat;
import coo.common.database.model.Model$tbSendInfomation;

import java.util.Date;
import java.util.List;

/**
 * A user's chats, and the greetings sent to that user, in time order.
 */
class ChatAdapter extends ArrayAdapter {
	final LayoutInflater inflater;

	ChatAdapter(Context context, List chats) {
		super(context, R.layout.item_chat, chats);
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Reads time as milliseconds since the epoch and formats it in the default locale and time
	 * zone, so "1000" is one second past the epoch in local time; a value Long.parseLong rejects,
	 * null included, gives blank text.
	 */
	static String timeText(String time) {
		try {
			return new Date(Long.parseLong(time)).toLocaleString();
		} catch (NumberFormatException e) {
			return "";
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = inflater.inflate(R.layout.item_chat, new LinearLayout(getContext()));
		Object row = getItem(position);
		TextView content = (TextView) convertView.findViewById(R.id.chat_content);
		TextView time = (TextView) convertView.findViewById(R.id.chat_time);
		if (row instanceof Model$tbChat) {
			content.setText(((Model$tbChat) row).msgContent);
			time.setText(timeText(((Model$tbChat) row).time));
		} else {
			content.setText(R.string.greeting_sent);
			time.setText(timeText(((Model$tbSendInfomation) row).time));
		}
		return convertView;
	}
}
