/*
 * Server side of IYzService: it turns each Binder transaction into a call on the subclass and
 * writes the result into the reply. A client writes the interface token and the arguments into a
 * parcel under one of the TRANSACTION_ codes. onTransact checks the token, reads the arguments in
 * the same order, calls the abstract method, then writes a no-exception marker followed by any
 * result. asInterface returns the local object in the same process and a YzServiceProxy elsewhere,
 * so callers use IYzService the same way in both cases.
 */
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
    /**
     * These codes identify each method on the wire, and both sides of the Binder must use the same
     * number for each method, so renumbering one breaks every caller built against the old value.
     */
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

    /**
     * A null binder gives null. queryLocalInterface returns non-null only for an object in this
     * process that called attachInterface with this descriptor, and that case skips marshalling
     * entirely.
     */
    public static IYzService asInterface(IBinder ibinder)
    {
        IInterface iinterface;
        if(ibinder == null)
            return null;
        else
        if((iinterface = ibinder.queryLocalInterface(DESCRIPTOR)) != null && (iinterface instanceof IYzService))
            return (IYzService)iinterface;
        else
            return new YzServiceProxy(ibinder);
    }

    public IBinder asBinder()
    {
        return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException
    {
        // Stays true for every IYzService code; only the default branch replaces it with the base
        // class result, which can be false for codes Binder does not know.
        boolean handled = true;
        switch(code)
        {
        default:
            handled = super.onTransact(code, data, reply, flags);
            break;

        // Binder's built-in descriptor query is answered with the descriptor and no token check.
        case INTERFACE_TRANSACTION:
            reply.writeString(DESCRIPTOR);
            break;

        case TRANSACTION_notifyCtrlAppStoped:
            data.enforceInterface(DESCRIPTOR);
            notifyCtrlAppStoped();
            reply.writeNoException();
            break;

        // The two strings are read in the order they were written; swapping the order on either
        // side would silently swap key and value.
        case TRANSACTION_putValue: {
            data.enforceInterface(DESCRIPTOR);
            String key = data.readString();
            String value = data.readString();
            putValue(key, value);
            reply.writeNoException();
            break;
        }

        // Arguments come in packageName, activityName, applicationId order. The int result follows
        // the no-exception marker, so the client must read the marker first.
        case TRANSACTION_start: {
            data.enforceInterface(DESCRIPTOR);
            String packageName = data.readString();
            String activityName = data.readString();
            String applicationId = data.readString();
            int result = start(packageName, activityName, applicationId);
            reply.writeNoException();
            reply.writeInt(result);
            break;
        }

        case TRANSACTION_getShoppingUrl: {
            data.enforceInterface(DESCRIPTOR);
            int index = data.readInt();
            String url = getShoppingUrl(index);
            reply.writeNoException();
            reply.writeString(url);
            break;
        }

        case TRANSACTION_getShoppingUrlNum: {
            data.enforceInterface(DESCRIPTOR);
            int num = getShoppingUrlNum();
            reply.writeNoException();
            reply.writeInt(num);
            break;
        }

        case TRANSACTION_getValue: {
            data.enforceInterface(DESCRIPTOR);
            String value = getValue(data.readString());
            reply.writeNoException();
            reply.writeString(value);
            break;
        }

        // The callback arrives as a binder and is wrapped by INotify$Stub.asInterface. A callback
        // from another process therefore becomes a NotifyProxy, and a null binder becomes null.
        case TRANSACTION_putNotify: {
            data.enforceInterface(DESCRIPTOR);
            String key = data.readString();
            INotify notify = INotify$Stub.asInterface(data.readStrongBinder());
            putNotify(key, notify);
            reply.writeNoException();
            break;
        }

        // A null callback is sent as a null binder, and a present one is sent as its binder, which
        // the client can wrap again with INotify$Stub.asInterface.
        case TRANSACTION_getNotify: {
            data.enforceInterface(DESCRIPTOR);
            INotify notify = getNotify(data.readString());
            reply.writeNoException();
            IBinder binder = null;
            if(notify != null)
                binder = notify.asBinder();
            reply.writeStrongBinder(binder);
            break;
        }

        case TRANSACTION_setPosition:
            data.enforceInterface(DESCRIPTOR);
            setPosition();
            reply.writeNoException();
            break;

        case TRANSACTION_startApp: {
            data.enforceInterface(DESCRIPTOR);
            String packageName = data.readString();
            String activityName = data.readString();
            String applicationId = data.readString();
            // Booleans travel as ints: any nonzero value here means true, and the replies below
            // write 1 for true and 0 for false.
            boolean redirect = data.readInt() != 0;
            int result = startApp(packageName, activityName, applicationId, redirect);
            reply.writeNoException();
            reply.writeInt(result);
            break;
        }

        case TRANSACTION_clearValue: {
            data.enforceInterface(DESCRIPTOR);
            boolean result = clearValue();
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            break;
        }

        case TRANSACTION_clearNotify: {
            data.enforceInterface(DESCRIPTOR);
            boolean result = clearNotify();
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            break;
        }

        case TRANSACTION_getPosNum: {
            data.enforceInterface(DESCRIPTOR);
            int num = getPosNum();
            reply.writeNoException();
            reply.writeInt(num);
            break;
        }

        case TRANSACTION_nextPos: {
            data.enforceInterface(DESCRIPTOR);
            boolean result = nextPos();
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            break;
        }

        case TRANSACTION_startMock: {
            data.enforceInterface(DESCRIPTOR);
            boolean result = startMock();
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            break;
        }

        case TRANSACTION_stopMock: {
            data.enforceInterface(DESCRIPTOR);
            boolean result = stopMock();
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            break;
        }

        case TRANSACTION_requestLBS: {
            data.enforceInterface(DESCRIPTOR);
            boolean result = requestLBS();
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            break;
        }
        }
        return handled;
    }

    /**
     * Registers this object under the descriptor so that asInterface in the same process returns
     * it directly.
     */
    public IYzService$Stub()
    {
        attachInterface(this, DESCRIPTOR);
    }
}
