package com.mivilor.zbk.server;

import android.content.ComponentName;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import coo.common.database.LocationDao;
import coo.common.database.model.Model$tbLocation;
import coo.common.util.Logger;

import java.util.ArrayList;

/**
 * 服务实现: values and notifies shared with the driver, the driver's start, and the mock positions of
 * the message under "iid".
 */
class YzServiceImpl extends IYzService$Stub {

    final YzService service;

    YzServiceImpl(YzService service) {
        this.service = service;
    }

    public void putValue(String key, String value) {
        YzService.map.put(key, value);
    }

    public String getValue(String key) {
        return (String) YzService.map.get(key);
    }

    public boolean clearValue() {
        YzService.map.clear();
        return true;
    }

    public void putNotify(String key, INotify notify) {
        YzService.notifyMap.put(key, notify);
    }

    public INotify getNotify(String key) {
        return (INotify) YzService.notifyMap.get(key);
    }

    public boolean clearNotify() {
        YzService.notifyMap.clear();
        return true;
    }

    public int start(String packageName, String activityName, String applicationId) {
        return startApp(packageName, activityName, applicationId, false);
    }

    /**
     * Starts the driver, an instrumentation of another package that runs against the chat app.
     */
    public int startApp(String packageName, String activityName, String applicationId, boolean redirect) {
        Bundle arguments = new Bundle();
        arguments.putString("applicationId", applicationId);
        arguments.putBoolean("redirect", redirect);
        try {
            return service.startInstrumentation(new ComponentName(packageName, activityName), null, arguments)
                    ? ServicerProvider.SUCCESS_TO_START_RUNNRE : ServicerProvider.FAIL_TO_START_RUNNRE;
        } catch (SecurityException e) {
            Logger.printError(e);
            return String.valueOf(e.getMessage()).contains("starting instrumentation")
                    ? ServicerProvider.NO_PERMISSION_STARTING_INSTRUMENTATION : ServicerProvider.FAIL_TO_PERMISSION;
        }
    }

    private ArrayList positions() {
        return new LocationDao(service, true).queryByItemId(Long.parseLong(getValue("iid")));
    }

    private int positionIndex() {
        return service.share.getInt(service.SPREAD_POSITION, 0);
    }

    private LocationManager locationManager() {
        return (LocationManager) service.getSystemService(Context.LOCATION_SERVICE);
    }

    public int getPosNum() {
        return positions().size();
    }

    /** Moves to the next location; past the last it goes back to the first and answers false. */
    public boolean nextPos() {
        int index = positionIndex() + 1;
        boolean more = index < getPosNum();
        service.share.edit().putInt(service.SPREAD_POSITION, more ? index : 0).commit();
        return more;
    }

    public void setPosition() {
        ArrayList positions = positions();
        int index = positionIndex();
        if (index < positions.size()) {
            Model$tbLocation position = (Model$tbLocation) positions.get(index);
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(position.latitude);
            location.setLongitude(position.longtitude);
            location.setAccuracy(1);
            location.setTime(System.currentTimeMillis());
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            locationManager().setTestProviderLocation(LocationManager.GPS_PROVIDER, location);
        }
    }

    public boolean startMock() {
        try {
            locationManager().addTestProvider(LocationManager.GPS_PROVIDER, false, false, false, false, true, true,
                    true, Criteria.POWER_LOW, Criteria.ACCURACY_FINE);
            locationManager().setTestProviderEnabled(LocationManager.GPS_PROVIDER, true);
            return true;
        } catch (RuntimeException e) {
            Logger.printError(e);
            return false;
        }
    }

    public boolean stopMock() {
        try {
            locationManager().removeTestProvider(LocationManager.GPS_PROVIDER);
            return true;
        } catch (RuntimeException e) {
            Logger.printError(e);
            return false;
        }
    }

    /** Asks for a location fix; once it comes, the driver is told through its "runCheck" notify. */
    public boolean requestLBS() {
        try {
            locationManager().requestSingleUpdate(LocationManager.GPS_PROVIDER, new PositionListener(),
                    Looper.getMainLooper());
            return true;
        } catch (RuntimeException e) {
            Logger.printError(e);
            return false;
        }
    }

    /** The driver stopped: the panel goes back to its start state. */
    public void notifyCtrlAppStoped() {
        new Handler(Looper.getMainLooper()).post(new PanelResetRunnable());
    }

    /** This app stores no shopping URLs. */
    public int getShoppingUrlNum() {
        return 0;
    }

    public String getShoppingUrl(int index) {
        return null;
    }
}
