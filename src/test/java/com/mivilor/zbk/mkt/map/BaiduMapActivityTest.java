package com.mivilor.zbk.mkt.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.mivilor.zbk.host.Records;
import com.mivilor.zbk.wbl60.R;

import coo.common.database.LocationDao;
import coo.common.database.model.Model$tbLocation;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BaiduMapActivityTest {

	/** A place of the stand-in's table, and its address. */
	static final LatLng PARK = new LatLng(31.2317, 121.4714);
	static final String PARK_ADDRESS = "上海市黄浦区南京西路231号";

	private long message;
	private ActivityController<BaiduMapActivity> screen;

	@Before
	public void aMessage() {
		Records.fresh();
		message = Records.row("tbMessage", "content", "hi", "enable", "1");
	}

	private BaiduMapActivity map() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaiduMapActivity.class).putExtra("iid", message);
		screen = Robolectric.buildActivity(BaiduMapActivity.class, intent).setup().visible();
		return screen.get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void moveTo(BaiduMapActivity activity, LatLng point) {
		activity.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(point));
	}

	private static LatLng centre(BaiduMapActivity activity) {
		return activity.baiduMap.getProjection().fromScreenLocation(
				new Point(activity.mapView.getWidth() / 2, activity.mapView.getHeight() / 2));
	}

	private static int count(BaiduMapActivity activity) {
		return ((ListView) activity.findViewById(R.id.list_spread_position)).getAdapter().getCount();
	}

	private static int markers(BaiduMapActivity activity) {
		return ((List) ReflectionHelpers.getField(activity.baiduMap, "overlays")).size();
	}

	private static void search(BaiduMapActivity activity, String city, String key) {
		((EditText) activity.findViewById(R.id.edit_city)).setText(city);
		((EditText) activity.findViewById(R.id.edit_key)).setText(key);
		activity.findViewById(R.id.btn_search).performClick();
		idle();
		idle();
	}

	@Test
	public void savedLocationsShowWithTheirMarkersAndCount() {
		Records.row("tbLocation", "mid", String.valueOf(message), "name", "A", "latitude", "31.0", "longtitude", "121.0");
		Records.row("tbLocation", "mid", String.valueOf(message), "name", "B", "latitude", "32.0", "longtitude", "122.0");
		BaiduMapActivity activity = map();
		assertEquals(2, count(activity));
		assertEquals(2, markers(activity));
		assertEquals("2", ((TextView) activity.findViewById(R.id.selectionNum)).getText().toString());
	}

	@Test
	public void centresPlaceIsAddedAndABlankOrTooClosePlaceIsRefused() {
		BaiduMapActivity activity = map();
		moveTo(activity, PARK);
		activity.findViewById(R.id.tv_adress).performClick();
		idle();
		assertEquals(1, count(activity));
		assertEquals(1, markers(activity));
		assertEquals(PARK_ADDRESS, ((Model$tbLocation) new LocationDao(activity, true).queryByItemId(message).get(0)).name);
		moveTo(activity, new LatLng(PARK.latitude + 0.0005, PARK.longitude));
		activity.findViewById(R.id.img_logo).performClick();
		idle();
		assertEquals("与已选地点的距离太小，请重选", ShadowToast.getTextOfLatestToast());
		moveTo(activity, new LatLng(0, 0));
		activity.findViewById(R.id.tv_adress).performClick();
		idle();
		assertEquals(1, count(activity));
		assertEquals(1, new LocationDao(activity, true).queryByItemId(message).size());
	}

	@Test
	public void touchingTheMapShowsTheCentresAddress() {
		BaiduMapActivity activity = map();
		moveTo(activity, PARK);
		long now = SystemClock.uptimeMillis();
		activity.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		idle();
		assertEquals(PARK_ADDRESS, ((TextView) activity.findViewById(R.id.tv_adress)).getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_adress_layout).getVisibility());
	}

	@Test
	public void searchListsTheCitysPlacesPageByPage() {
		BaiduMapActivity activity = map();
		search(activity, "上海", "");
		assertEquals(activity.getString(R.string.fill_address_first),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		moveTo(activity, PARK);
		search(activity, "", "公园");
		assertEquals("上海", ((EditText) activity.findViewById(R.id.edit_city)).getText().toString());
		assertEquals(10, markers(activity));
		activity.findViewById(R.id.btn_next_page).performClick();
		idle();
		assertEquals(2, markers(activity));
		search(activity, "上海", "豫园");
		assertEquals(1, markers(activity));
		int x = activity.mapView.getWidth() / 2, y = activity.mapView.getHeight() / 2;
		long now = SystemClock.uptimeMillis();
		activity.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		activity.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x + 2, y, 0));
		assertEquals("豫园: 上海市黄浦区安仁街218号", ShadowToast.getTextOfLatestToast());
		search(activity, "上海", "故宫");
		assertEquals("在北京市,找到结果", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void listedLocationMovesTheMapAndDeleteRemovesRowListAndMarker() {
		Records.row("tbLocation", "mid", String.valueOf(message), "name", "A", "latitude", "31.5", "longtitude", "121.5");
		BaiduMapActivity activity = map();
		ListView list = (ListView) activity.findViewById(R.id.list_spread_position);
		list.performItemClick(null, 0, 0);
		assertEquals(31.5, centre(activity).latitude, 1e-4);
		assertEquals(121.5, centre(activity).longitude, 1e-4);
		list.getAdapter().getView(0, null, list).findViewById(R.id.position_delete).performClick();
		assertEquals(0, count(activity));
		assertEquals(0, markers(activity));
		assertEquals(0, new LocationDao(activity, true).queryByItemId(message).size());
	}

	@Test
	public void locateMovesTheMapToTheCurrentPositionUntilTheScreenCloses() {
		BaiduMapActivity activity = map();
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(30.5);
		here.setLongitude(120.5);
		shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
		activity.findViewById(R.id.start_position).performClick();
		idle();
		assertEquals(30.5, centre(activity).latitude, 1e-4);
		assertEquals(120.5, centre(activity).longitude, 1e-4);
		screen.destroy();
		here.setLatitude(10);
		shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(30.5, ((MyLocationData) ReflectionHelpers.getField(activity.baiduMap, "locationData")).latitude, 1e-4);
	}
}
