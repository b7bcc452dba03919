/*
 * Client side of INotify: each call packs its int into a parcel after the interface token and
 * sends it synchronously through the remote binder with the matching INotify$Stub code. It then
 * rethrows any exception that the far side reported in the reply.
 */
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

    public void onStop(int code)
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            // The token must equal INotify$Stub's descriptor, because enforceInterface there
            // rejects any other.
            data.writeInterfaceToken("com.mivilor.zbk.server.INotify");
            data.writeInt(code);
            remoteBinder.transact(INotify$Stub.TRANSACTION_onStop, data, reply, 0);
            reply.readException();
        }
        finally
        {
            // Recycling in finally returns both parcels to the pool even when transact or
            // readException throws.
            reply.recycle();
            data.recycle();
        }
    }

    public void stop(int code)
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.mivilor.zbk.server.INotify");
            data.writeInt(code);
            remoteBinder.transact(INotify$Stub.TRANSACTION_stop, data, reply, 0);
            reply.readException();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    private IBinder remoteBinder;
}
