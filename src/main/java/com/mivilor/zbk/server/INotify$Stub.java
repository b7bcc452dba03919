/*
 * Receives INotify calls that arrive over Binder and passes them to a subclass's stop and onStop.
 * asInterface gives callers an INotify for any binder: the local object itself when it lives in
 * the same process, or else a NotifyProxy that marshals each call back to this class's onTransact.
 */
package com.mivilor.zbk.server;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class INotify$Stub extends Binder
    implements INotify
{

    private static final String DESCRIPTOR = "com.mivilor.zbk.server.INotify";
    static final int TRANSACTION_onStop = 2;
    static final int TRANSACTION_stop = 1;

    public static INotify asInterface(IBinder ibinder)
    {
        IInterface iinterface;
        if(ibinder == null)
            return null;
        else
        if((iinterface = ibinder.queryLocalInterface(DESCRIPTOR)) != null && (iinterface instanceof INotify))
            return (INotify)iinterface;
        else
            return new NotifyProxy(ibinder);
    }

    public IBinder asBinder()
    {
        return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException
    {
        // Each INotify code first checks the interface token, so a parcel written for another
        // descriptor is rejected before its int is read.
        switch(code)
        {
        default:
            return super.onTransact(code, data, reply, flags);

        case INTERFACE_TRANSACTION:
            reply.writeString(DESCRIPTOR);
            return true;

        case TRANSACTION_stop:
            data.enforceInterface(DESCRIPTOR);
            stop(data.readInt());
            reply.writeNoException();
            return true;

        case TRANSACTION_onStop:
            data.enforceInterface(DESCRIPTOR);
            // onStop leaves the switch here and is finished after it, where its int is read and
            // onStop runs.
            break;
        }
        onStop(data.readInt());
        reply.writeNoException();
        return true;
    }

    public INotify$Stub()
    {
        attachInterface(this, DESCRIPTOR);
    }
}
