/*
 * Robolectric checks of the detail screen for one message row. Each test resets the records and
 * the shared ServicerProvider, then inserts one enabled tbMessage whose row id the screen
 * receives. The tests cover the information and location lists with their send counts, adding an
 * information through its editor's result, and deleting a location after the dialog confirms it.
 * The last test follows the start button into FxService and its floating panel, down to the codes
 * the driver receives.
 */
package com.mivilor.zbk.wxstrangersender.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mivilor.zbk.host.DriverNotify;
import com.mivilor.zbk.host.Floats;
import com.mivilor.zbk.host.Records;
import com.mivilor.zbk.mkt.map.BaiduMapActivity;
import com.mivilor.zbk.server.ServicerProvider;
import com.mivilor.zbk.wbl60.R;
import com.mivilor.zbk.wxstrangersender.server.FxService;
import com.mivilor.zbk.wxstrangersender.ui.record.MessageRecordActivity;

import coo.common.database.LocationDao;
import coo.common.database.model.Model$tbInformation;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InformationTest {

	/**
	 * Row id of the tbMessage row inserted before each test; every detail screen here is opened
	 * for it.
	 */
	private long message;

	@Before
	public void aMessage() {
		Records.fresh();
		// Drops any provider left by an earlier test, so getInstance later in a test returns the
		// one the screen also uses.
		ServicerProvider.clearInstance();
		message = Records.row("tbMessage", "content", "hi", "enable", "1", "time", "1");
	}

	@After
	public void unbind() {
		ServicerProvider.clearInstance();
	}

	private ActivityController<Information> detail() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Information.class);
		// The id goes as a string under the same extra key that MainActivity uses when it opens
		// this screen.
		intent.putExtra("", String.valueOf(message));
		return Robolectric.buildActivity(Information.class, intent).setup();
	}

	/**
	 * Asks the adapter for a fresh row view at a position, so rows can be read without a layout
	 * pass.
	 */
	private static View row(Activity activity, int list, int position) {
		ListView view = (ListView) activity.findViewById(list);
		return view.getAdapter().getView(position, null, view);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void detailScreenFromTheListShowsInformationsAndLocationsWithTheirCounts() {
		long info = Records.row("tbInfomation", "pid", String.valueOf(message), "content", "text",
				"responseContent", "key", "response", "0");
		long location = Records.row("tbLocation", "mid", String.valueOf(message), "name", "Park", "num", "20");
		// auid holds the information id wrapped in single quotes. This one send record therefore
		// counts once for the information and once for the location through lid.
		Records.row("tbSendInfomation", "iid", String.valueOf(message), "uid", "1", "auid", "'" + info + "'",
				"lid", String.valueOf(location), "time", "5");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((ListView) main.findViewById(R.id.information_list)).performItemClick(null, 0, 0);
		// The list's click leads to a started activity only after delayed main-looper work has
		// run, so a second is let pass first.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Information activity = Robolectric
				.buildActivity(Information.class, shadowOf(main).getNextStartedActivity()).setup().get();
		View infoRow = row(activity, R.id.info_list, 0);
		assertEquals("text", text(infoRow, R.id.information_content));
		assertEquals("key", text(infoRow, R.id.information_key));
		assertEquals("1", text(infoRow, R.id.information_send_count));
		View locationRow = row(activity, R.id.location_list, 0);
		assertEquals("Park", text(locationRow, R.id.position_name));
		// One send record has this lid and the location's num is 20, giving "1/20".
		assertEquals("1/20", text(locationRow, R.id.position_num));
		infoRow.findViewById(R.id.information_send_count).performClick();
		Intent records = shadowOf(activity).getNextStartedActivity();
		assertEquals(MessageRecordActivity.class.getName(), records.getComponent().getClassName());
		// Tapping a row's count opens the records screen with that row's information id as a long
		// extra.
		assertEquals(info, records.getLongExtra("", -1));
		locationRow.findViewById(R.id.position_num).performClick();
		assertEquals(location, shadowOf(activity).getNextStartedActivity().getLongExtra("", -1));
	}

	@Test
	public void informationIsAddedWithItsKey() {
		ActivityController<Information> controller = detail();
		Information activity = controller.get();
		activity.findViewById(R.id.btn_new_info).performClick();
		Intent editor = shadowOf(activity).getNextStartedActivity();
		assertEquals(AddInformationActivity.class.getName(), editor.getComponent().getClassName());
		// The result is delivered between pause and resume, as when the user comes back from the
		// editor.
		controller.pause();
		shadowOf(activity).receiveResult(editor, Activity.RESULT_OK,
				new Intent().putExtra("new_information", "text").putExtra("INFORMATION_KEY", "k"));
		controller.resume();
		assertEquals("text", text(row(activity, R.id.info_list, 0), R.id.information_content));
		assertEquals("k", text(row(activity, R.id.info_list, 0), R.id.information_key));
		Model$tbInformation saved = (Model$tbInformation) new LocationDao(activity, true)
				.getInformations(String.valueOf(message)).get(0);
		// An added information is stored with response "0" and enable "1", although the result
		// carries neither.
		assertEquals("0", saved.response);
		assertEquals("1", saved.enable);
	}

	@Test
	public void locationIsDeletedAfterTheConfirmAndTheMapOpensWithTheId() {
		Records.row("tbLocation", "mid", String.valueOf(message), "name", "Park", "num", "20");
		Information activity = detail().get();
		row(activity, R.id.location_list, 0).findViewById(R.id.position_delete).performClick();
		// Deleting happens only on the confirm dialog's positive button; the looper is then idled
		// so any posted refresh runs.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, ((ListView) activity.findViewById(R.id.location_list)).getAdapter().getCount());
		// The location must also be gone from the database, not just from the adapter.
		assertEquals(0, new LocationDao(activity, true).queryByItemId(message).size());
		activity.findViewById(R.id.btn_map).performClick();
		Intent map = shadowOf(activity).getNextStartedActivity();
		assertEquals(BaiduMapActivity.class.getName(), map.getComponent().getClassName());
		// The map screen gets the message id under "iid" as a long.
		assertEquals(message, map.getLongExtra("iid", -1));
	}

	@Test
	public void runStartsWithTheIdAndThePanelAndItsCodesReachTheDriver() throws Exception {
		Information activity = detail().get();
		// After clearInstance this is the shared provider that the start button writes to.
		ServicerProvider provider = ServicerProvider.getInstance(activity, null);
		DriverNotify driver = new DriverNotify();
		// The DriverNotify is registered under "runCheck", so the stop codes the panel sends are
		// recorded in it.
		provider.putNotify("runCheck", driver);
		activity.findViewById(R.id.btn_start).performClick();
		// Pressing start puts the message id under "iid" before the service starts.
		assertEquals(String.valueOf(message), provider.getValue("iid"));
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		// Starting the service shows the floating panel that Floats.find locates.
		FxService service = Robolectric.buildService(FxService.class, started).create().startCommand(0, 1).get();
		assertNotNull(Floats.find(R.id.float_switch));
		Floats.find(R.id.float_switch).performClick();
		// The first code the switch sends to the driver is 13.
		assertEquals(13, (int) driver.stops.get(0));
		// The failure toast can appear after the click returns, so the test waits until it shows.
		Records.await(() -> activity.getString(R.string.fail_to_start_runner).equals(ShadowToast.getTextOfLatestToast()));
		Floats.find(R.id.float_exit).performClick();
		assertEquals(FxService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
		// The service was built by hand, so it is destroyed by hand to remove its panel.
		service.onDestroy();
	}
}
