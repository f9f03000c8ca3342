/*
 * Client side of the binder interface: each call writes the interface token and its arguments into
 * a pooled Parcel, sends it to the remote binder with a fixed code (1 dispatch, 2 current context,
 * 3 query) and reads the reply. The remote field must be set before any call; the stub's
 * asInterface does this.
 */
package com.lorletix.osactionscontext;

import app.assistant.CommonHelpers;
import app.assistant.CommonUtils;
import app.assistant.MiscUtils;
import app.assistant.ValueHelpers;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class IActionsContextService$Stub$Proxy implements IActionsContextService {
    public IBinder remote;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override // com.lorletix.osactionscontext.IActionsContextService
    public final String getCurrentContext() {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.lorletix.osactionscontext.IActionsContextService");
            // Failures land in the catch block, which recycles both parcels before rethrowing; on
            // success both parcels go to the helper along with the reply read.
            CommonUtils.transactOrThrow(this.remote, _data, _reply, 2);
            return ValueHelpers.readStringAndRecycle(_reply, _data);
        } catch (Throwable th) {
            _reply.recycle();
            _data.recycle();
            throw th;
        }
    }

    @Override // com.lorletix.osactionscontext.IActionsContextService
    public final String queryAction(String contextName, String actionName) {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            MiscUtils.writeInterfaceAndStrings(_data, "com.lorletix.osactionscontext.IActionsContextService", contextName, actionName);
            CommonUtils.transactOrThrow(this.remote, _data, _reply, 3);
            return ValueHelpers.readStringAndRecycle(_reply, _data);
        } catch (Throwable th) {
            _reply.recycle();
            _data.recycle();
            throw th;
        }
    }

    @Override // com.lorletix.osactionscontext.IActionsContextService
    public final void dispatchAction(Intent callIntent, String action, long epochTime) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.lorletix.osactionscontext.IActionsContextService");
            // The write order is long, intent, string, and the stub's onTransact reads values back
            // in that order; it differs from the parameter order, so both sides must change
            // together.
            _data.writeLong(epochTime);
            if (callIntent != null) {
                CommonHelpers.writeParcelable(_data, callIntent, 0);
            } else {
                // Zero is written in place of the intent when it is null.
                _data.writeInt(0);
            }
            _data.writeString(action);
            this.remote.transact(1, _data, _reply, 0);
            // Rethrows any exception the service wrote into the reply.
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
