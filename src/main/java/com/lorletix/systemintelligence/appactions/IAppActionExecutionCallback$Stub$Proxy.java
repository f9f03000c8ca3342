/*
 * Client side of the execution callback. It forwards onExecutionResult across the binder as
 * transaction code 1.
 */
package com.lorletix.systemintelligence.appactions;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class IAppActionExecutionCallback$Stub$Proxy implements IAppActionExecutionCallback {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void onExecutionResult(ActionExecutionResponseParcelable actionExecutionResponseParcelable, String str) throws RemoteException {
        Parcel obtain = Parcel.obtain(asBinder());
        try {
            // Token first, then the string and the response, the order in which the callback stub
            // reads them.
            obtain.writeInterfaceToken(IAppActionExecutionCallback.DESCRIPTOR);
            obtain.writeString(str);
            obtain.writeTypedObject(actionExecutionResponseParcelable, 0);
            // Passes flag 1 and no reply parcel, so nothing is read back; the request parcel is
            // recycled in finally either way.
            this.remote.transact(1, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }
}
