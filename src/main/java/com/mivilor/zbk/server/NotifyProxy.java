package com.mivilor.zbk.server;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class NotifyProxy
    implements INotify
{

    NotifyProxy(IBinder ibinder)
    {
        remoteBinder = ibinder;
    }

    public IBinder asBinder()
    {
        return remoteBinder;
    }

    public void onStop(int i)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.mivilor.zbk.server.INotify");
            parcel.writeInt(i);
            remoteBinder.transact(2, parcel, parcel1, 0);
            parcel1.readException();
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    public void stop(int i)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.mivilor.zbk.server.INotify");
            parcel.writeInt(i);
            remoteBinder.transact(1, parcel, parcel1, 0);
            parcel1.readException();
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

    private IBinder remoteBinder;
}
