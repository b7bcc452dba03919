/*
 * Robolectric checks of the main list screen over a freshly reset record store. The message list
 * shows each enabled tbMessage with its send count, and the head list shows the three rows a fresh
 * database starts with, whose delete buttons are hidden. A new text from the editor's result
 * becomes the first row and, a moment later, opens the detail screen. Deleting asks first, and
 * only the confirmed dialog removes the row. Export writes one workbook sheet per message and one
 * per user, and exit finishes the screen and stops FxService.
 */
package com.mivilor.zbk.wxstrangersender.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mivilor.zbk.host.Records;
import com.mivilor.zbk.server.ServicerProvider;
import com.mivilor.zbk.wbl60.R;
import com.mivilor.zbk.wxstrangersender.server.FxService;

import coo.common.database.LocationDao;
import coo.common.database.model.Model$tbMessage;

import java.time.Duration;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void fresh() {
		Records.fresh();
		ServicerProvider.clearInstance();
	}

	private MainActivity main() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static View row(Activity activity, int list, int position) {
		ListView view = (ListView) activity.findViewById(list);
		return view.getAdapter().getView(position, null, view);
	}

	/**
	 * Inserts an enabled tbMessage row with time "1" and returns its row id.
	 */
	private static long message(String content) {
		return Records.row("tbMessage", "content", content, "enable", "1", "time", "1");
	}

	@Test
	public void listShowsMessagesWithSendCountsAndTheHeadRowsApart() {
		long id = message("hi");
		// One send record for the message, so its count cell reads "1".
		Records.row("tbSendInfomation", "iid", String.valueOf(id), "uid", "1", "time", "2");
		MainActivity activity = main();
		ListView messages = (ListView) activity.findViewById(R.id.information_list);
		ListView heads = (ListView) activity.findViewById(R.id.information_list_head);
		assertEquals(1, messages.getAdapter().getCount());
		assertEquals("hi", text(row(activity, R.id.information_list, 0), R.id.information_content));
		assertEquals("1", text(row(activity, R.id.information_list, 0), R.id.information_send_count));
		// A fresh database holds three head rows, listed apart from the messages.
		assertEquals(3, heads.getAdapter().getCount());
		assertEquals(View.GONE, row(activity, R.id.information_list_head, 0).findViewById(R.id.information_delete)
				.getVisibility());
		// The click is at position 1 with id 2, and the detail intent carries "2" as a string.
		heads.performItemClick(null, 1, 2);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Information.class.getName(), opened.getComponent().getClassName());
		assertEquals("2", opened.getStringExtra(""));
		// The screen size is known once setup has finished.
		assertTrue(activity.screenWidth > 0 && activity.screenHeight > 0);
	}

	@Test
	public void newMessageLandsAtTheTopAndItsDetailScreenIsAskedFor() {
		message("older");
		MainActivity activity = main();
		activity.findViewById(R.id.btn_new_message).performClick();
		Intent editor = shadowOf(activity).getNextStartedActivity();
		assertEquals(AddMessageActivity.class.getName(), editor.getComponent().getClassName());
		// No pause is needed here; the new row must be shown straight after the result.
		shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("new_information", "new"));
		// Row 0 holds the new text even though "older" was inserted earlier.
		assertEquals("new", text(row(activity, R.id.information_list, 0), R.id.information_content));
		// getMessages also returns the new message first, and its id is what the detail screen
		// must receive.
		Model$tbMessage saved = (Model$tbMessage) new LocationDao(activity, true).getMessages().get(0);
		assertEquals("new", saved.content);
		// The detail screen for the new message is started only after delayed main-looper work has
		// run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Information.class.getName(), opened.getComponent().getClassName());
		assertEquals(String.valueOf(saved.id), opened.getStringExtra(""));
	}

	@Test
	public void deleteAsksThenRemovesTheMessageAndToasts() {
		message("bye");
		MainActivity activity = main();
		row(activity, R.id.information_list, 0).findViewById(R.id.information_delete).performClick();
		// The click only shows the dialog, so the row is still listed.
		assertEquals(1, ((ListView) activity.findViewById(R.id.information_list)).getAdapter().getCount());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The positive button's work is posted, so the looper is idled before counting rows.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, ((ListView) activity.findViewById(R.id.information_list)).getAdapter().getCount());
		assertEquals(activity.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
		// The message is gone from getMessages, which leaves out rows whose enable is not "1".
		assertTrue(new LocationDao(activity, true).getMessages().isEmpty());
	}

	@Test
	public void exportWritesTheSendRecordsAndChatsAndTellsThePath() throws Exception {
		long id = message("hello");
		// The nickName names the chat sheet and the userName appears in the message sheet.
		String uid = String.valueOf(Records.row("tbUser", "nickName", "Ann", "userName", "ann1"));
		Records.row("tbSendInfomation", "iid", String.valueOf(id), "uid", uid, "auid", "9", "time", "10");
		Records.row("tbChat", "uid", uid, "msgContent", "reply", "time", "20");
		MainActivity activity = main();
		activity.findViewById(R.id.btn_export).performClick();
		// Export finishes off the main thread; awaitExport returns the workbook once it has been
		// written.
		HSSFWorkbook book = Records.awaitExport();
		// The message's sheet is named by its content; row 2, cell 1 holds the receiving user's
		// userName.
		assertEquals("ann1", book.getSheet("hello").getRow(2).getCell(1).getStringCellValue());
		// The user's sheet is named by nickName; row 3, cell 2 holds the chat text.
		assertEquals("reply", book.getSheet("Ann").getRow(3).getCell(2).getStringCellValue());
	}

	@Test
	public void exitStopsThePanelAndLeaves() {
		MainActivity activity = main();
		activity.findViewById(R.id.btn_exit).performClick();
		// Exit both finishes the screen and stops the panel's service.
		assertTrue(activity.isFinishing());
		assertEquals(FxService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
	}
}
