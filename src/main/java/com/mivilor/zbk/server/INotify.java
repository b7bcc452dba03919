/*
 * Callback contract of two calls, stop and onStop, each taking one int code.
 */
package com.mivilor.zbk.server;

import android.os.IInterface;
import android.os.RemoteException;

public interface INotify extends IInterface
{

    public abstract void onStop(int code)
        throws RemoteException;

    public abstract void stop(int code)
        throws RemoteException;
}
