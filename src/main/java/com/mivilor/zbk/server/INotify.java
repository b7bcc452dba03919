package com.mivilor.zbk.server;

import android.os.IInterface;
import android.os.RemoteException;

public interface INotify extends IInterface
{

    public abstract void onStop(int arg0)
        throws RemoteException;

    public abstract void stop(int arg0)
        throws RemoteException;
}
