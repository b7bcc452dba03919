/*
 * Robolectric checks of the send-record screen and the per-user screen. The setup inserts one
 * message with one location, two users with one send each, and one chat for the first user.
 * Records can be looked up by message id under "mid", and by location or information id under the
 * empty key. The user screen lists sends and chats together, exports them to a sheet named after
 * the user, and clears the chats once the dialog confirms it.
 */
package com.mivilor.zbk.wxstrangersender.ui.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.mivilor.zbk.host.Records;
import com.mivilor.zbk.wbl60.R;

import coo.common.database.LocationDao;


import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

	private String uid;
	/**
	 * Row ids of the message, its location and the second user.
	 */
	private long message, location, other;

	/** Two users, each sent the message once, at a location or with an information, as the driver records it. */
	@Before
	public void recordsAndChats() {
		Records.fresh();
		message = Records.row("tbMessage", "content", "hi", "enable", "1");
		location = Records.row("tbLocation", "mid", String.valueOf(message), "name", "Park");
		uid = String.valueOf(Records.row("tbUser", "nickName", "Ann"));
		other = Records.row("tbUser", "nickName", "Bob");
		Records.row("tbSendInfomation", "iid", String.valueOf(message), "uid", uid, "lid", String.valueOf(location),
				"auid", "'40'", "time", "10");
		Records.row("tbSendInfomation", "iid", String.valueOf(message), "uid", String.valueOf(other), "auid",
				"'41'", "time", "11");
		Records.row("tbChat", "uid", uid, "msgContent", "reply", "time", "20");
	}

	/**
	 * Opens the records screen with the id as a long under the given key and "title" as its
	 * heading.
	 */
	private MessageRecordActivity records(String key, long id) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageRecordActivity.class);
		intent.putExtra(key, id);
		intent.putExtra("infocontent", "title");
		return Robolectric.buildActivity(MessageRecordActivity.class, intent).setup().get();
	}

	private static String row(ListView list, int position) {
		// Each row view is itself a TextView that begins with the user's nickname.
		return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
	}

	@Test
	public void recordsOfAMessageALocationAndAnInformationListTheirUsers() {
		MessageRecordActivity byMessage = records("mid", message);
		assertEquals("title", ((TextView) byMessage.findViewById(R.id.title)).getText().toString());
		ListView list = (ListView) byMessage.findViewById(R.id.record_list);
		// Both sends name this message, and Ann, sent at time 10, is listed before Bob, sent at
		// 11.
		assertEquals(2, list.getAdapter().getCount());
		assertTrue(row(list, 0).startsWith("Ann"));
		assertTrue(row(list, 1).startsWith("Bob"));
		ListView byLocation = (ListView) records("", location).findViewById(R.id.record_list);
		// Only Ann's send has this lid.
		assertEquals(1, byLocation.getAdapter().getCount());
		assertTrue(row(byLocation, 0).startsWith("Ann"));
		// 41 matches the auid of Bob's send, so only his record is listed.
		MessageRecordActivity byInformation = records("", 41);
		list = (ListView) byInformation.findViewById(R.id.record_list);
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		Intent user = shadowOf(byInformation).getNextStartedActivity();
		assertEquals(UserInfoActivity.class.getName(), user.getComponent().getClassName());
		// A tap on a record opens the user screen with that user's id as a string.
		assertEquals(String.valueOf(other), user.getStringExtra("uid"));
	}

	@Test
	public void userScreenListsChatsAndSendsThenExportsAndClearsAfterAsking() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
		intent.putExtra("uid", uid);
		UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
		assertEquals("Ann", ((TextView) activity.findViewById(R.id.user_name)).getText().toString());
		ListView list = (ListView) activity.findViewById(R.id.chat_list);
		// The send at time 10 and the chat at time 20 come in time order, so the chat is at
		// position 1.
		assertEquals(2, list.getAdapter().getCount());
		TextView chat = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.chat_content);
		assertEquals("reply", chat.getText().toString());
		activity.findViewById(R.id.btn_export).performClick();
		HSSFWorkbook book = Records.awaitExport();
		HSSFSheet sheet = book.getSheet("Ann");
		// The chat, being the latest entry, is on the sheet's last row.
		assertEquals("reply", sheet.getRow(sheet.getLastRowNum()).getCell(2).getStringCellValue());
		activity.findViewById(R.id.btn_clear).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The same adapter empties once the confirmed clear has run.
		assertEquals(0, list.getAdapter().getCount());
		// The database keeps no chats for the user either.
		assertEquals(0, new LocationDao(activity, true).getChatCount(activity.user));
	}
}
