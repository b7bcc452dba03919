package com.mivilor.zbk.server;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IYzService$Stub extends Binder
    implements IYzService
{

    private static final String DESCRIPTOR = "com.mivilor.zbk.server.IYzService";
    static final int TRANSACTION_clearNotify = 12;
    static final int TRANSACTION_clearValue = 11;
    static final int TRANSACTION_getNotify = 8;
    static final int TRANSACTION_getPosNum = 13;
    static final int TRANSACTION_getShoppingUrl = 3;
    static final int TRANSACTION_getShoppingUrlNum = 4;
    static final int TRANSACTION_getValue = 6;
    static final int TRANSACTION_nextPos = 14;
    static final int TRANSACTION_notifyCtrlAppStoped = 1;
    static final int TRANSACTION_putNotify = 7;
    static final int TRANSACTION_putValue = 5;
    static final int TRANSACTION_requestLBS = 17;
    static final int TRANSACTION_setPosition = 9;
    static final int TRANSACTION_start = 2;
    static final int TRANSACTION_startApp = 10;
    static final int TRANSACTION_startMock = 15;
    static final int TRANSACTION_stopMock = 16;

    public static IYzService asInterface(IBinder ibinder)
    {
        IInterface iinterface;
        if(ibinder == null)
            return null;
        else
        if((iinterface = ibinder.queryLocalInterface("com.mivilor.zbk.server.IYzService")) != null && (iinterface instanceof IYzService))
            return (IYzService)iinterface;
        else
            return new YzServiceProxy(ibinder);
    }

    public IBinder asBinder()
    {
        return this;
    }

    public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
        throws RemoteException
    {
        boolean flag = true;
        switch(i)
        {
        default:
            flag = super.onTransact(i, parcel, parcel1, j);
            break;

        case 1598968902: 
            parcel1.writeString("com.mivilor.zbk.server.IYzService");
            break;

        case 1: // '\001'
            parcel.enforceInterface("com.mivilor.zbk.server.IYzService");
            notifyCtrlAppStoped();
            parcel1.writeNoException();
            break;

        case 5: // '\005'
            parcel.enforceInterface("com.mivilor.zbk.server.IYzService");
            String s7 = parcel.readString();
            String s8 = parcel.readString();
            putValue(s7, s8);
            parcel1.writeNoException();
            break;

        case 2: // '\002'
            parcel.enforceInterface("com.mivilor.zbk.server.IYzService");
            String s1 = parcel.readString();
            String s2 = parcel.readString();
            String s3 = parcel.readString();
            int i1 = start(s1, s2, s3);
            parcel1.writeNoException();
            parcel1.writeInt(i1);
            break;

        case 3: // '\003'
            parcel.enforceInterface("com.mivilor.zbk.server.IYzService");
            int l = parcel.readInt();
            String s6 = getShoppingUrl(l);
            parcel1.writeNoException();
            parcel1.writeString(s6);
            break;

        case 4: // '\004'
            parcel.enforceInterface("com.mivilor.zbk.server.IYzService");
            int k = getShoppingUrlNum();
            parcel1.writeNoException();
            parcel1.writeInt(k);
            break;

        case 6: // '\006'
            parcel.enforceInterface("com.mivilor.zbk.server.IYzService");
            String s5 = getValue(parcel.readString());
            parcel1.writeNoException();
            parcel1.writeString(s5);
            break;

        case 7: // '\007'
            parcel.enforceInterface("com.mivilor.zbk.server.IYzService");
            String s4 = parcel.readString();
            INotify inotify = INotify$Stub.asInterface(parcel.readStrongBinder());
            putNotify(s4, inotify);
            parcel1.writeNoException();
            break;

        case 8: // '\b'
            parcel.enforceInterface("com.mivilor.zbk.server.IYzService");
            INotify inotify1 = getNotify(parcel.readString());
            parcel1.writeNoException();
            IBinder ibinder = null;
            if(inotify1 != null)
                ibinder = inotify1.asBinder();
            parcel1.writeStrongBinder(ibinder);
            break;

        case 9: // '\t'
            parcel.enforceInterface("com.mivilor.zbk.server.IYzService");
            setPosition();
            parcel1.writeNoException();
            break;

        case 10: // '\n'
            parcel.enforceInterface("com.mivilor.zbk.server.IYzService");
            String s = parcel.readString();
            String s9 = parcel.readString();
            String s10 = parcel.readString();
            boolean flag7 = parcel.readInt() != 0;
            int j1 = startApp(s, s9, s10, flag7);
            parcel1.writeNoException();
            parcel1.writeInt(j1);
            break;

        case 11: // '\013'
            parcel.enforceInterface("com.mivilor.zbk.server.IYzService");
            boolean flag6 = clearValue();
            parcel1.writeNoException();
            int j3;
            if(flag6)
                j3 = ((flag)   ? 1 : 0);
            else
                j3 = 0;
            parcel1.writeInt(j3);
            break;

        case 12: // '\f'
            parcel.enforceInterface("com.mivilor.zbk.server.IYzService");
            boolean flag5 = clearNotify();
            parcel1.writeNoException();
            int k3;
            if(flag5)
                k3 = ((flag)   ? 1 : 0);
            else
                k3 = 0;
            parcel1.writeInt(k3);
            break;

        case 13: // '\r'
            parcel.enforceInterface("com.mivilor.zbk.server.IYzService");
            int l2 = getPosNum();
            parcel1.writeNoException();
            parcel1.writeInt(l2);
            break;

        case 14: // '\016'
            parcel.enforceInterface("com.mivilor.zbk.server.IYzService");
            boolean flag4 = nextPos();
            parcel1.writeNoException();
            int k2;
            if(flag4)
                k2 = ((flag)   ? 1 : 0);
            else
                k2 = 0;
            parcel1.writeInt(k2);
            break;

        case 15: // '\017'
            parcel.enforceInterface("com.mivilor.zbk.server.IYzService");
            boolean flag3 = startMock();
            parcel1.writeNoException();
            int j2;
            if(flag3)
                j2 = ((flag)   ? 1 : 0);
            else
                j2 = 0;
            parcel1.writeInt(j2);
            break;

        case 16: // '\020'
            parcel.enforceInterface("com.mivilor.zbk.server.IYzService");
            boolean flag2 = stopMock();
            parcel1.writeNoException();
            int i2;
            if(flag2)
                i2 = ((flag)   ? 1 : 0);
            else
                i2 = 0;
            parcel1.writeInt(i2);
            break;

        case 17: // '\021'
            parcel.enforceInterface("com.mivilor.zbk.server.IYzService");
            boolean flag1 = requestLBS();
            parcel1.writeNoException();
            int k1;
            if(flag1)
                k1 = ((flag)   ? 1 : 0);
            else
                k1 = 0;
            parcel1.writeInt(k1);
            break;
        }
        return flag;
    }

    public IYzService$Stub()
    {
        attachInterface(this, "com.mivilor.zbk.server.IYzService");
    }
}
