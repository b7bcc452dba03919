package com.mivilor.zbk.server;

import android.os.IInterface;
import android.os.RemoteException;

public interface IYzService extends IInterface
{

    public abstract boolean clearNotify()
        throws RemoteException;

    public abstract boolean clearValue()
        throws RemoteException;

    public abstract INotify getNotify(String s)
        throws RemoteException;

    public abstract int getPosNum()
        throws RemoteException;

    public abstract String getShoppingUrl(int i)
        throws RemoteException;

    public abstract int getShoppingUrlNum()
        throws RemoteException;

    public abstract String getValue(String s)
        throws RemoteException;

    public abstract boolean nextPos()
        throws RemoteException;

    public abstract void notifyCtrlAppStoped()
        throws RemoteException;

    public abstract void putNotify(String s, INotify inotify)
        throws RemoteException;

    public abstract void putValue(String s, String s1)
        throws RemoteException;

    public abstract boolean requestLBS()
        throws RemoteException;

    public abstract void setPosition()
        throws RemoteException;

    public abstract int start(String s, String s1, String s2)
        throws RemoteException;

    public abstract int startApp(String s, String s1, String s2, boolean flag)
        throws RemoteException;

    public abstract boolean startMock()
        throws RemoteException;

    public abstract boolean stopMock()
        throws RemoteException;
}
