package com.mivilor.zbk.wxstrangersender.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.mivilor.zbk.host.DriverNotify;
import com.mivilor.zbk.host.Floats;
import com.mivilor.zbk.host.Records;
import com.mivilor.zbk.server.ServicerProvider;
import com.mivilor.zbk.wbl60.R;
import com.mivilor.zbk.wxstrangersender.ui.Information;
import com.mivilor.zbk.wxstrangersender.ui.MainActivity;

import coo.common.database.LocationDao;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The panel as the driver uses it, over a running detail screen. */
@RunWith(RobolectricTestRunner.class)
public class FxServiceTest {

	/** The media store's audio, as the host holds it. */
	public static class MediaStoreAudio extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Audio.Media.DURATION,
					MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME });
			cursor.addRow(new Object[] { 5000L, "/music/song.mp3", "song.mp3" });
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** A media store that holds no audio. */
	public static class NoAudio extends MediaStoreAudio {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return new MatrixCursor(new String[] { MediaStore.Audio.Media.DATA });
		}
	}

	private long first, second;
	private ServicerProvider provider;
	private final DriverNotify driver = new DriverNotify();
	private final DriverNotify chat = new DriverNotify();
	private FxService service;

	@Before
	public void runningDetailScreen() {
		Records.fresh();
		ServicerProvider.clearInstance();
		String message = String.valueOf(Records.row("tbMessage", "content", "hi", "enable", "1"));
		first = Records.row("tbInfomation", "pid", message, "content", "one", "responseContent", "k", "response", "0");
		second = Records.row("tbInfomation", "pid", message, "content", "two");
		Records.row("tbLocation", "mid", message, "name", "Park", "num", "20");
		Records.row("tbLocation", "mid", message, "name", "Bund", "num", "20");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Information.class).putExtra("", message);
		Robolectric.buildActivity(Information.class, intent).setup();
		provider = ServicerProvider.getInstance(RuntimeEnvironment.getApplication(), null);
		provider.putValue("iid", message);
		provider.putNotify("runCheck", driver);
		provider.putNotify("CHAT_NOTIFY", chat);
		service = Robolectric.buildService(FxService.class).create().get();
	}

	@After
	public void stop() {
		service.onDestroy();
		ServicerProvider.clearInstance();
	}

	private static void click(int id) {
		Floats.find(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void check(int id, boolean checked) {
		((CompoundButton) Floats.find(id)).setChecked(checked);
	}

	private static View row(int list, int position) {
		ListView view = (ListView) Floats.find(list);
		return view.getAdapter().getView(position, null, view);
	}

	private static String text(int id) {
		return ((TextView) Floats.find(id)).getText().toString();
	}

	@Test
	public void mainFloatSendsTheChosenTextsInTheChosenModeAndRefusesAnEmptyChoice() {
		service.showMainFloat();
		click(R.id.float_message);
		assertEquals(2, ((ListView) Floats.find(R.id.float_message_list)).getAdapter().getCount());
		click(R.id.float_btn_ok);
		assertNull(Floats.find(R.id.float_btn_ok));
		click(R.id.float_switch);
		assertEquals(String.valueOf(R.id.information_content), provider.getValue("KEY_SEND_MODE"));
		assertEquals("'" + first + "','" + second + "'", provider.getValue("SELECT_INFOS"));
		assertEquals(13, (int) driver.stops.get(0));
		assertEquals(service.getString(R.string.pouse), text(R.id.float_switch));
		click(R.id.float_message);
		check(R.id.radio_self_define, true);
		click(R.id.float_btn_ok);
		assertEquals("请指定要发送的消息", ShadowToast.getTextOfLatestToast());
		assertNotNull(Floats.find(R.id.float_btn_ok));
		row(R.id.float_message_list, 0).performClick();
		click(R.id.float_btn_ok);
		assertNull(Floats.find(R.id.float_btn_ok));
		click(R.id.float_switch);
		assertEquals(String.valueOf(R.id.chk_information), provider.getValue("KEY_SEND_MODE"));
		assertEquals("'" + first + "'", provider.getValue("SELECT_INFOS"));
	}

	@Test
	public void positionPanelChoosesSexAndAutoChangeAndPicksALocationThroughTheDriver() {
		service.showPositionFloat();
		click(R.id.float_position);
		assertEquals("Park", ((TextView) row(R.id.float_position_list, 0).findViewById(R.id.position_name)).getText());
		check(R.id.radio_mail, true);
		assertEquals(String.valueOf(R.id.edit_collect_index_add), provider.getValue("KEY_SEX_SELECT"));
		check(R.id.chk_auto_change, true);
		assertEquals("true", provider.getValue("change_position"));
		row(R.id.float_position_list, 1).performClick();
		assertEquals(1, (int) driver.onStops.get(0));
		assertNull(Floats.find(R.id.float_position_list));
		click(R.id.float_switch);
		assertEquals(13, (int) driver.stops.get(0));
	}

	@Test
	public void chatFloatSavesTheChatModeAndHandsItsCodes() {
		service.showChatFloat();
		click(R.id.float_message);
		check(R.id.radio_key, true);
		click(R.id.float_btn_ok);
		click(R.id.float_switch);
		assertEquals(String.valueOf(R.id.float_collapse), provider.getValue("KEY_SEND_CHAT_MODE"));
		assertEquals("'" + first + "','" + second + "'", provider.getValue("SELECT_INFOS"));
		click(R.id.float_clear);
		click(R.id.float_pack);
		assertEquals("[13, 24, 23]", driver.stops.toString());
	}

	@Test
	public void chatListWithNoKeyGreysOutByKey() {
		LocationDao dao = new LocationDao(RuntimeEnvironment.getApplication(), true);
		dao.getWritableDatabase().execSQL("update tbInfomation set responseContent = null");
		dao.close();
		service.showChatFloat();
		click(R.id.float_message);
		assertFalse(Floats.find(R.id.radio_key).isEnabled());
		assertTrue(Floats.find(R.id.radio_random_all).isEnabled());
	}

	@Test
	public void mainFloatIsDraggedByItsOwnArea() {
		service.showMainFloat();
		View root = Floats.windows().get(Floats.windows().size() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		int x = service.floatParams.x, y = service.floatParams.y;
		long now = SystemClock.uptimeMillis();
		root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2, 2, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 52, 42, 0));
		assertEquals(x - 50, service.floatParams.x);
		assertEquals(y + 40, service.floatParams.y);
	}

	@Test
	public void friendFloatsTellTheirOptionsAndRefuseNothingTickedOrNoAudio() {
		service.showFriendSocialFloat();
		check(R.id.float_chk_collect, true);
		click(R.id.float_switch);
		assertEquals(-2, (int) driver.onStops.get(0));
		service.removeAllViews();
		service.showFriendFloat();
		click(R.id.float_switch);
		assertEquals("请先勾选一项要发送的内容", ShadowToast.getTextOfLatestToast());
		check(R.id.float_chk_music, true);
		click(R.id.float_switch);
		assertEquals("请先选择音频文件", ShadowToast.getTextOfLatestToast());
		Robolectric.setupContentProvider(NoAudio.class, "media");
		click(R.id.float_music);
		assertEquals(service.getString(R.string.no_audio), ShadowToast.getTextOfLatestToast());
		check(R.id.float_chk_music, false);
		click(R.id.edit_collect_index_add);
		click(R.id.edit_collect_index_add);
		assertEquals("收藏位置3", text(R.id.edit_collect_index));
		check(R.id.float_chk_collect, true);
		click(R.id.float_switch);
		assertEquals(-128 - 32 - 3, (int) driver.onStops.get(1));
		assertEquals("[13, 13]", driver.stops.toString());
	}

	@Test
	public void audioIsListedFromTheMediaStorePlayedAndEndedAndRepliesReachTheChat() throws Exception {
		Robolectric.setupContentProvider(MediaStoreAudio.class, "media");
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/music/song.mp3"),
				new ShadowMediaPlayer.MediaInfo(5000, 0));
		service.showReplyPanel();
		click(R.id.float_music_send);
		assertEquals("请先选择音频文件", ShadowToast.getTextOfLatestToast());
		click(R.id.float_music);
		row(R.id.float_message_list, 0).performClick();
		assertTrue(service.player.isPlaying());
		assertEquals("song.mp3", text(R.id.float_music));
		click(R.id.float_music_send);
		Records.await(() -> chat.onStops.contains(-200));
		click(R.id.float_textview_pouse);
		assertEquals("0", provider.getValue("SEND_MUSIC_SWITCH"));
		click(R.id.float_textview_pouse);
		assertEquals(service.getString(R.string.comeon), text(R.id.float_textview_pouse));
		service.resumeMusic();
		provider.putValue("play_music_complete", "1");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertEquals("0", provider.getValue("play_music_complete"));
		service.resumeMusic();
		assertEquals(View.VISIBLE, Floats.find(R.id.float_textview_pouse).getVisibility());
		provider.getNotify("MUSIC_NOTIFY").stop(-201);
		assertEquals(View.GONE, Floats.find(R.id.float_textview_pouse).getVisibility());
		click(R.id.float_popup);
		row(R.id.float_message_list, 1).performClick();
		assertEquals(1, (int) chat.onStops.get(1));
		assertNotNull(Floats.find(R.id.float_textview_message));
	}

	@Test
	public void runningClearingPopupAndStartFloatsPauseStopAndStart() {
		int screens = Floats.windows().size();
		service.showRunningFloat();
		click(R.id.float_switch);
		assertNotNull(Floats.find(R.id.close));
		click(R.id.close);
		assertEquals(screens, Floats.windows().size());
		service.showClearingFloat();
		click(R.id.float_switch);
		assertEquals("0", provider.getValue("play_music_complete"));
		service.removeAllViews();
		service.showStartFloat();
		View start = Floats.windows().get(screens);
		service.hideFloat();
		assertEquals(View.GONE, start.getVisibility());
		service.showFloat();
		click(R.id.float_switch);
		click(R.id.float_textview_collapse);
		View popup = Floats.windows().get(screens);
		assertEquals(service.getString(R.string.stop), ((TextView) popup).getText().toString());
		popup.performClick();
		assertEquals(screens, Floats.windows().size());
		assertEquals("[13, 13, 13, 15]", driver.stops.toString());
	}

	@Test
	public void collapsedReplyPanelTakesItsFullHdPlaceAndLeavesTheMainFloatsOwn() {
		int width = MainActivity.screenWidth, height = MainActivity.screenHeight;
		MainActivity.screenWidth = 1080;
		MainActivity.screenHeight = 1920;
		try {
			service.showMainFloat();
			service.showCollapseReplyPanel();
		} finally {
			MainActivity.screenWidth = width;
			MainActivity.screenHeight = height;
		}
		View panel = Floats.windows().get(Floats.windows().size() - 1);
		assertEquals(280, ((WindowManager.LayoutParams) panel.getLayoutParams()).y);
		assertEquals(170, service.floatParams.y);
	}

	@Test
	public void statusThreadEndsWithTheService() throws Exception {
		Thread status = null;
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread instanceof SystemStatusThread && ((SystemStatusThread) thread).service == service)
				status = thread;
		service.onDestroy();
		status.join(5000);
		assertFalse(status.isAlive());
	}
}
