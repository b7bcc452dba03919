/*
 * Lists the send records chosen by the intent, one text row per record with the user's nickname
 * and the send time, and opens UserInfoActivity for the user of a tapped row.
 */
package com.mivilor.zbk.wxstrangersender.ui.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mivilor.zbk.wbl60.R;

import coo.common.database.LocationDao;
import coo.common.database.model.Model$tbSendInfomation;
import coo.common.database.model.Model$tbUser;

import java.util.ArrayList;

/**
 * 发送记录: the send records of a message, a location or an information, each with its user and time.
 */
public class MessageRecordActivity extends Activity implements AdapterView.OnItemClickListener {

	ArrayList records;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_record);
		Intent intent = getIntent();
		((TextView) findViewById(R.id.title)).setText(intent.getStringExtra("infocontent"));
		LocationDao dao = new LocationDao(this, true);
		// With a "mid" extra, the records are those whose iid is that message id; without it, they
		// come from getSendRecordsOf, which matches a location id or a quoted information id.
		long mid = intent.getLongExtra("mid", -1);
		records = mid != -1 ? dao.getSendRecords(String.valueOf(mid))
				: dao.getSendRecordsOf(intent.getLongExtra("", -1));
		// rows is built in the same order as records, so a list position indexes records directly
		// in onItemClick.
		ArrayList rows = new ArrayList();
		for (Object record : records) {
			Model$tbSendInfomation send = (Model$tbSendInfomation) record;
			// The dao auto-closes, so each getUser call opens and closes the database; a missing
			// user leaves the name blank.
			Model$tbUser user = dao.getUser(send.uid);
			rows.add((user == null ? "" : user.nickName) + "  " + ChatAdapter.timeText(send.time));
		}
		ListView list = (ListView) findViewById(R.id.record_list);
		list.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, rows));
		list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, UserInfoActivity.class);
		intent.putExtra("uid", ((Model$tbSendInfomation) records.get(position)).uid);
		startActivity(intent);
	}
}
