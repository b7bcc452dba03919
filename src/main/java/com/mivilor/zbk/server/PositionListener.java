package com.mivilor.zbk.server;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.RemoteException;

import coo.common.util.Logger;

/**
 * 定位回调: a fix has come; the driver is told through its "runCheck" notify.
 */
class PositionListener implements LocationListener {

    @Override
    public void onLocationChanged(Location location) {
        INotify notify = (INotify) YzService.notifyMap.get("runCheck");
        if (notify != null) {
            try {
                notify.stop(YzService.POSITION_NOTIFY);
            } catch (RemoteException e) {
                Logger.printError(e);
            }
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
