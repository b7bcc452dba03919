package com.mivilor.zbk.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;

import com.mivilor.zbk.host.DriverNotify;
import com.mivilor.zbk.host.Floats;
import com.mivilor.zbk.host.Records;
import com.mivilor.zbk.wbl60.R;
import com.mivilor.zbk.wxstrangersender.server.FxService;

import coo.common.database.LocationDao;
import coo.common.database.model.Model$tbLocation;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServicerProviderTest {

	/** What the screens' handlers are sent. */
	static class Codes extends Handler {
		final ArrayList<Integer> codes = new ArrayList<Integer>();

		@Override
		public void handleMessage(Message msg) {
			codes.add(msg.what);
		}
	}

	private final Codes handler = new Codes();

	@Before
	public void freshState() {
		ServicerProvider.clearInstance();
		YzService.map.clear();
		YzService.notifyMap.clear();
		Records.fresh();
	}

	@After
	public void unbind() {
		ServicerProvider.clearInstance();
	}

	private ServicerProvider bound() {
		ServicerProvider provider = ServicerProvider.getInstance(RuntimeEnvironment.getApplication(), handler);
		shadowOf(Looper.getMainLooper()).idle();
		return provider;
	}

	@Test
	public void valuesAndNotifiesRoundTripOnceBoundAndFailBefore() {
		ServicerProvider provider = ServicerProvider.getInstance(RuntimeEnvironment.getApplication(), handler);
		assertFalse(provider.putValue("iid", "7"));
		assertNull(provider.getValue("iid"));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(handler.codes.contains(ServicerProvider.FAIL_TO_GET_SERVER));
		assertTrue(provider.putValue("iid", "7"));
		assertEquals("7", provider.getValue("iid"));
		DriverNotify notify = new DriverNotify();
		assertTrue(provider.putNotify("runCheck", notify));
		assertSame(notify, provider.getNotify("runCheck"));
		ServicerProvider.clearValue();
		ServicerProvider.clearNotify();
		assertNull(provider.getValue("iid"));
		assertNull(provider.getNotify("runCheck"));
		ServicerProvider.clearInstance();
		assertFalse(ServicerProvider.getInstance(RuntimeEnvironment.getApplication(), handler).setPosition());
	}

	@Test
	public void startHandsTheServiceAnswerToTheHandler() throws Exception {
		ServicerProvider provider = bound();
		provider.start(Robolectric.buildActivity(android.app.Activity.class).setup().get(),
				"android.test.InstrumentationTestRunner", "com.tencent.mm60.test", "com.tencen1.mm");
		Records.await(() -> !handler.codes.isEmpty());
		assertEquals(ServicerProvider.FAIL_TO_START_RUNNRE, (int) handler.codes.get(0));
	}

	@Test
	public void positionsStepThroughTheMessageLocationsAsMockLocations() {
		LocationDao dao = new LocationDao(RuntimeEnvironment.getApplication(), true);
		dao.insert(new Model$tbLocation(5, "A", 31.0, 121.0));
		dao.insert(new Model$tbLocation(5, "B", 32.0, 122.0));
		ServicerProvider provider = bound();
		provider.putValue("iid", "5");
		DriverNotify notify = new DriverNotify();
		provider.putNotify("runCheck", notify);
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		assertEquals(2, provider.getPosNum());
		assertTrue(provider.startMock());
		assertTrue(provider.requestLBS());
		provider.setPosition();
		shadowOf(Looper.getMainLooper()).idle();
		Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		assertEquals(31.0, location.getLatitude(), 1e-6);
		assertEquals(121.0, location.getLongitude(), 1e-6);
		assertEquals(YzService.POSITION_NOTIFY, (int) notify.stops.get(0));
		assertTrue(provider.nextPos());
		provider.setPosition();
		assertEquals(32.0, manager.getLastKnownLocation(LocationManager.GPS_PROVIDER).getLatitude(), 1e-6);
		assertFalse(provider.nextPos());
		provider.setPosition();
		assertEquals(31.0, manager.getLastKnownLocation(LocationManager.GPS_PROVIDER).getLatitude(), 1e-6);
		assertTrue(provider.stopMock());
	}

	@Test
	public void driverStoppedPutsThePanelBackToStart() throws Exception {
		ServicerProvider provider = bound();
		FxService service = Robolectric.buildService(FxService.class, new Intent()).create().startCommand(0, 1).get();
		Button button = (Button) Floats.find(R.id.float_switch);
		button.setText(R.string.pouse);
		provider.yzService.notifyCtrlAppStoped();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(service.getString(R.string.start), button.getText().toString());
		service.onDestroy();
	}

	@Test
	public void proxyCarriesCallsAcrossTheBinder() throws Exception {
		YzService service = Robolectric.buildService(YzService.class).create().get();
		IYzService proxy = new YzServiceProxy(service.onBind(new Intent()));
		proxy.putValue("iid", "3");
		assertEquals("3", proxy.getValue("iid"));
		DriverNotify notify = new DriverNotify();
		proxy.putNotify("runCheck", notify);
		proxy.getNotify("runCheck").stop(13);
		assertEquals(13, (int) notify.stops.get(0));
		assertEquals(0, proxy.getShoppingUrlNum());
		assertTrue(proxy.clearValue());
		assertNull(proxy.getValue("iid"));
	}
}
