/*
 * Server side of the execution callback. It attaches itself under the callback descriptor and
 * turns incoming transactions into onExecutionResult calls on the subclass.
 */
package com.lorletix.systemintelligence.appactions;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IAppActionExecutionCallback$Stub extends Binder implements IAppActionExecutionCallback {
    public IAppActionExecutionCallback$Stub() {
        attachInterface(this, IAppActionExecutionCallback.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Every code from 1 to 16777215 must carry the interface token. Only code 1 is handled
        // here; the other codes in that range go to Binder.
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface(IAppActionExecutionCallback.DESCRIPTOR);
            if (i != 1) {
                return super.onTransact(i, parcel, parcel2, i2);
            }
            String readString = parcel.readString();
            ActionExecutionResponseParcelable actionExecutionResponseParcelable = (ActionExecutionResponseParcelable) parcel.readTypedObject(ActionExecutionResponseParcelable.CREATOR);
            // Fails the call if any bytes remain after the response, so the sender must write
            // nothing beyond the string and the object.
            parcel.enforceNoDataAvail();
            // No reply is written; the method just returns true after the call.
            onExecutionResult(actionExecutionResponseParcelable, readString);
            return true;
        } else if (i == 1598968902) {
            parcel2.writeString(IAppActionExecutionCallback.DESCRIPTOR);
            return true;
        } else {
            return super.onTransact(i, parcel, parcel2, i2);
        }
    }
}
