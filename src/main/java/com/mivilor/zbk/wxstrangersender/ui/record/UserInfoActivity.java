/*
 * Loads the user named by the "uid" extra, lists that user's chats and send records merged by
 * time, and hands the export and clear buttons to listeners that read this activity's fields.
 */
package com.mivilor.zbk.wxstrangersender.ui.record;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import com.mivilor.zbk.wbl60.R;
import com.mivilor.zbk.wxstrangersender.ui.ExportHandler;

import coo.common.database.LocationDao;
import coo.common.database.model.Model$tbUser;

import java.util.ArrayList;

/**
 * 用户信息: a user's chats and the greetings sent to that user; export and clear.
 */
public class UserInfoActivity extends Activity {

	/**
	 * Package-private, so ChatExportRunnable and the listeners in this package read the user, the
	 * shared chats list and the handler directly.
	 */
	Model$tbUser user;
	ArrayList chats;
	ChatAdapter chatAdapter;
	Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_info);
		LocationDao dao = new LocationDao(this, true);
		user = dao.getUser(getIntent().getStringExtra("uid"));
		((TextView) findViewById(R.id.user_name)).setText(user.nickName);
		chats = dao.getChats(user);
		chatAdapter = new ChatAdapter(this, chats);
		((ListView) findViewById(R.id.chat_list)).setAdapter(chatAdapter);
		// ChatExportRunnable reports its progress codes to this handler.
		handler = new ExportHandler(this);
		findViewById(R.id.btn_export).setOnClickListener(new ExportClickListener(this));
		findViewById(R.id.btn_clear).setOnClickListener(new ClearChatClickListener(this));
	}
}
