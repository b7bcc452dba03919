/*
 * Operations a client can call on the remote service: keyed string storage (putValue, getValue,
 * clearValue), INotify callbacks stored and looked up by key, position and shopping URL queries,
 * two ways to start an activity, and mock and LBS switches. Most return a boolean or int result.
 * Each method may throw RemoteException when the call crosses processes.
 */
package com.mivilor.zbk.server;

import android.os.IInterface;
import android.os.RemoteException;

public interface IYzService extends IInterface
{

    public abstract boolean clearNotify()
        throws RemoteException;

    public abstract boolean clearValue()
        throws RemoteException;

    public abstract INotify getNotify(String key)
        throws RemoteException;

    public abstract int getPosNum()
        throws RemoteException;

    public abstract String getShoppingUrl(int index)
        throws RemoteException;

    public abstract int getShoppingUrlNum()
        throws RemoteException;

    public abstract String getValue(String key)
        throws RemoteException;

    public abstract boolean nextPos()
        throws RemoteException;

    public abstract void notifyCtrlAppStoped()
        throws RemoteException;

    /**
     * The callback crosses processes as a binder, so the implementation may receive a proxy rather
     * than the caller's own object.
     */
    public abstract void putNotify(String key, INotify notify)
        throws RemoteException;

    public abstract void putValue(String key, String value)
        throws RemoteException;

    public abstract boolean requestLBS()
        throws RemoteException;

    public abstract void setPosition()
        throws RemoteException;

    public abstract int start(String packageName, String activityName, String applicationId)
        throws RemoteException;

    public abstract int startApp(String packageName, String activityName, String applicationId, boolean redirect)
        throws RemoteException;

    public abstract boolean startMock()
        throws RemoteException;

    public abstract boolean stopMock()
        throws RemoteException;
}
