package com.mivilor.zbk.server;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The Binder proxy of IYzService: each call goes across the binder under the Stub's transaction code.
 */
class YzServiceProxy
    implements IYzService
{

    YzServiceProxy(IBinder ibinder)
    {
        remoteBinder = ibinder;
    }

    public IBinder asBinder()
    {
        return remoteBinder;
    }

    private Parcel request()
    {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.mivilor.zbk.server.IYzService");
        return parcel;
    }

    /** Sends the request and answers the reply, which the caller reads and recycles. */
    private Parcel call(int code, Parcel parcel)
        throws RemoteException
    {
        Parcel parcel1 = Parcel.obtain();
        try
        {
            remoteBinder.transact(code, parcel, parcel1, 0);
            parcel1.readException();
            return parcel1;
        }
        catch (RemoteException | RuntimeException e)
        {
            parcel1.recycle();
            throw e;
        }
        finally
        {
            parcel.recycle();
        }
    }

    private void callVoid(int code, Parcel parcel)
        throws RemoteException
    {
        call(code, parcel).recycle();
    }

    private int callInt(int code, Parcel parcel)
        throws RemoteException
    {
        Parcel parcel1 = call(code, parcel);
        try
        {
            return parcel1.readInt();
        }
        finally
        {
            parcel1.recycle();
        }
    }

    private String callString(int code, Parcel parcel)
        throws RemoteException
    {
        Parcel parcel1 = call(code, parcel);
        try
        {
            return parcel1.readString();
        }
        finally
        {
            parcel1.recycle();
        }
    }

    public boolean clearNotify()
        throws RemoteException
    {
        return callInt(IYzService$Stub.TRANSACTION_clearNotify, request()) != 0;
    }

    public boolean clearValue()
        throws RemoteException
    {
        return callInt(IYzService$Stub.TRANSACTION_clearValue, request()) != 0;
    }

    public INotify getNotify(String s)
        throws RemoteException
    {
        Parcel parcel = request();
        parcel.writeString(s);
        Parcel parcel1 = call(IYzService$Stub.TRANSACTION_getNotify, parcel);
        try
        {
            return INotify$Stub.asInterface(parcel1.readStrongBinder());
        }
        finally
        {
            parcel1.recycle();
        }
    }

    public int getPosNum()
        throws RemoteException
    {
        return callInt(IYzService$Stub.TRANSACTION_getPosNum, request());
    }

    public String getShoppingUrl(int i)
        throws RemoteException
    {
        Parcel parcel = request();
        parcel.writeInt(i);
        return callString(IYzService$Stub.TRANSACTION_getShoppingUrl, parcel);
    }

    public int getShoppingUrlNum()
        throws RemoteException
    {
        return callInt(IYzService$Stub.TRANSACTION_getShoppingUrlNum, request());
    }

    public String getValue(String s)
        throws RemoteException
    {
        Parcel parcel = request();
        parcel.writeString(s);
        return callString(IYzService$Stub.TRANSACTION_getValue, parcel);
    }

    public boolean nextPos()
        throws RemoteException
    {
        return callInt(IYzService$Stub.TRANSACTION_nextPos, request()) != 0;
    }

    public void notifyCtrlAppStoped()
        throws RemoteException
    {
        callVoid(IYzService$Stub.TRANSACTION_notifyCtrlAppStoped, request());
    }

    public void putNotify(String s, INotify inotify)
        throws RemoteException
    {
        Parcel parcel = request();
        parcel.writeString(s);
        parcel.writeStrongBinder(inotify != null ? inotify.asBinder() : null);
        callVoid(IYzService$Stub.TRANSACTION_putNotify, parcel);
    }

    public void putValue(String s, String s1)
        throws RemoteException
    {
        Parcel parcel = request();
        parcel.writeString(s);
        parcel.writeString(s1);
        callVoid(IYzService$Stub.TRANSACTION_putValue, parcel);
    }

    public boolean requestLBS()
        throws RemoteException
    {
        return callInt(IYzService$Stub.TRANSACTION_requestLBS, request()) != 0;
    }

    public void setPosition()
        throws RemoteException
    {
        callVoid(IYzService$Stub.TRANSACTION_setPosition, request());
    }

    public int start(String s, String s1, String s2)
        throws RemoteException
    {
        Parcel parcel = request();
        parcel.writeString(s);
        parcel.writeString(s1);
        parcel.writeString(s2);
        return callInt(IYzService$Stub.TRANSACTION_start, parcel);
    }

    public int startApp(String s, String s1, String s2, boolean flag)
        throws RemoteException
    {
        Parcel parcel = request();
        parcel.writeString(s);
        parcel.writeString(s1);
        parcel.writeString(s2);
        parcel.writeInt(flag ? 1 : 0);
        return callInt(IYzService$Stub.TRANSACTION_startApp, parcel);
    }

    public boolean startMock()
        throws RemoteException
    {
        return callInt(IYzService$Stub.TRANSACTION_startMock, request()) != 0;
    }

    public boolean stopMock()
        throws RemoteException
    {
        return callInt(IYzService$Stub.TRANSACTION_stopMock, request()) != 0;
    }

    private IBinder remoteBinder;
}
