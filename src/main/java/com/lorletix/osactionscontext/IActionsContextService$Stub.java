/*
 * Service-side base for the binder interface: a subclass implements the three methods, and
 * onTransact unpacks each incoming Parcel by code, calls the matching method and writes its
 * result. asInterface returns the local object when one is registered in this process, and
 * otherwise wraps the binder in the proxy.
 */
package com.lorletix.osactionscontext;

import app.assistant.StringUtil;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IActionsContextService$Stub extends Binder implements IActionsContextService {
    public IActionsContextService$Stub() {
        // Registering under the descriptor lets queryLocalInterface find this object, so
        // same-process callers skip marshalling.
        attachInterface(this, "com.lorletix.osactionscontext.IActionsContextService");
    }

    public static IActionsContextService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface("com.lorletix.osactionscontext.IActionsContextService");
        if (iin == null || !(iin instanceof IActionsContextService)) {
            IActionsContextService$Stub$Proxy proxy = new IActionsContextService$Stub$Proxy();
            proxy.remote = obj;
            return proxy;
        }
        return (IActionsContextService) iin;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String _result;
        String _result2;
        // Call codes in this range must carry the matching interface token, or enforceInterface
        // throws.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface("com.lorletix.osactionscontext.IActionsContextService");
        }
        if (code == 1) {
            // The long is read into a local first because the proxy writes it before the intent
            // and action.
            long _arg1 = data.readLong();
            dispatchAction((Intent) StringUtil.readParcelable(data, Intent.CREATOR), data.readString(), _arg1);
            reply.writeNoException();
            return true;
        } else if (code == 2) {
            _result2 = getCurrentContext();
            reply.writeNoException();
            reply.writeString(_result2);
            return true;
        } else if (code == 3) {
            _result = queryAction(data.readString(), data.readString());
            reply.writeNoException();
            reply.writeString(_result);
            return true;
        } else if (code != 1598968902) {
            return super.onTransact(code, data, reply, flags);
        } else {
            _result = "com.lorletix.osactionscontext.IActionsContextService";
            reply.writeString(_result);
            return true;
        }
    }
}
