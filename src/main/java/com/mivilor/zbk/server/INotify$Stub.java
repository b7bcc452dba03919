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
        if((iinterface = ibinder.queryLocalInterface("com.mivilor.zbk.server.INotify")) != null && (iinterface instanceof INotify))
            return (INotify)iinterface;
        else
            return new NotifyProxy(ibinder);
    }

    public IBinder asBinder()
    {
        return this;
    }

    public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
        throws RemoteException
    {
        switch(i)
        {
        default:
            return super.onTransact(i, parcel, parcel1, j);

        case 1598968902: 
            parcel1.writeString("com.mivilor.zbk.server.INotify");
            return true;

        case 1: // '\001'
            parcel.enforceInterface("com.mivilor.zbk.server.INotify");
            stop(parcel.readInt());
            parcel1.writeNoException();
            return true;

        case 2: // '\002'
            parcel.enforceInterface("com.mivilor.zbk.server.INotify");
            break;
        }
        onStop(parcel.readInt());
        parcel1.writeNoException();
        return true;
    }

    public INotify$Stub()
    {
        attachInterface(this, "com.mivilor.zbk.server.INotify");
    }
}
