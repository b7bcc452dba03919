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
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.mivilor.zbk.server.IYzService");
        return data;
    }

    /** Sends the request and answers the reply, which the caller reads and recycles. */
    private Parcel call(int code, Parcel data)
        throws RemoteException
    {
        Parcel reply = Parcel.obtain();
        try
        {
            remoteBinder.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        }
        catch (RemoteException | RuntimeException e)
        {
            reply.recycle();
            throw e;
        }
        finally
        {
            data.recycle();
        }
    }

    private void callVoid(int code, Parcel data)
        throws RemoteException
    {
        call(code, data).recycle();
    }

    private int callInt(int code, Parcel data)
        throws RemoteException
    {
        Parcel reply = call(code, data);
        try
        {
            return reply.readInt();
        }
        finally
        {
            reply.recycle();
        }
    }

    private String callString(int code, Parcel data)
        throws RemoteException
    {
        Parcel reply = call(code, data);
        try
        {
            return reply.readString();
        }
        finally
        {
            reply.recycle();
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

    public INotify getNotify(String key)
        throws RemoteException
    {
        Parcel data = request();
        data.writeString(key);
        Parcel reply = call(IYzService$Stub.TRANSACTION_getNotify, data);
        try
        {
            return INotify$Stub.asInterface(reply.readStrongBinder());
        }
        finally
        {
            reply.recycle();
        }
    }

    public int getPosNum()
        throws RemoteException
    {
        return callInt(IYzService$Stub.TRANSACTION_getPosNum, request());
    }

    public String getShoppingUrl(int index)
        throws RemoteException
    {
        Parcel data = request();
        data.writeInt(index);
        return callString(IYzService$Stub.TRANSACTION_getShoppingUrl, data);
    }

    public int getShoppingUrlNum()
        throws RemoteException
    {
        return callInt(IYzService$Stub.TRANSACTION_getShoppingUrlNum, request());
    }

    public String getValue(String key)
        throws RemoteException
    {
        Parcel data = request();
        data.writeString(key);
        return callString(IYzService$Stub.TRANSACTION_getValue, data);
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

    public void putNotify(String key, INotify notify)
        throws RemoteException
    {
        Parcel data = request();
        data.writeString(key);
        data.writeStrongBinder(notify != null ? notify.asBinder() : null);
        callVoid(IYzService$Stub.TRANSACTION_putNotify, data);
    }

    public void putValue(String key, String value)
        throws RemoteException
    {
        Parcel data = request();
        data.writeString(key);
        data.writeString(value);
        callVoid(IYzService$Stub.TRANSACTION_putValue, data);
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

    public int start(String packageName, String activityName, String applicationId)
        throws RemoteException
    {
        Parcel data = request();
        data.writeString(packageName);
        data.writeString(activityName);
        data.writeString(applicationId);
        return callInt(IYzService$Stub.TRANSACTION_start, data);
    }

    public int startApp(String packageName, String activityName, String applicationId, boolean redirect)
        throws RemoteException
    {
        Parcel data = request();
        data.writeString(packageName);
        data.writeString(activityName);
        data.writeString(applicationId);
        data.writeInt(redirect ? 1 : 0);
        return callInt(IYzService$Stub.TRANSACTION_startApp, data);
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
