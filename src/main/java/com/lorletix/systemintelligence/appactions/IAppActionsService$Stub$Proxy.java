/*
 * Client side of the app actions service. Each method writes the interface token and its arguments
 * into a fresh parcel, sends them under a fixed code and reads the reply. The codes used are 5 for
 * executeAction, 2 for getActionSchemas, 6 for getServiceInfo and 3 for registerCallback, each
 * matching a case the service stub decodes.
 */
package com.lorletix.systemintelligence.appactions;

import app.assistant.CommonUtils;
import app.assistant.ValueHelpers;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class IAppActionsService$Stub$Proxy implements IAppActionsService {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final String executeAction(ActionExecutionRequestParcelable actionExecutionRequestParcelable) throws RemoteException {
        // On the normal path neither parcel is recycled here; both go to
        // ValueHelpers.readStringAndRecycle. Only a thrown error takes the catch, which recycles
        // them and rethrows.
        Parcel obtain = Parcel.obtain(asBinder());
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(IAppActionsService.DESCRIPTOR);
            obtain.writeTypedObject(actionExecutionRequestParcelable, 0);
            // Unlike the other methods, this one calls transact directly and then readException,
            // which rethrows an exception the service recorded in the reply.
            this.remote.transact(5, obtain, obtain2, 0);
            obtain2.readException();
            return ValueHelpers.readStringAndRecycle(obtain2, obtain);
        } catch (Throwable th) {
            obtain2.recycle();
            obtain.recycle();
            throw th;
        }
    }

    @Override
    public final ActionSchemaParcelable[] getActionSchemas(String str, byte b) {
        Parcel obtain = Parcel.obtain(asBinder());
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(IAppActionsService.DESCRIPTOR);
            // String before byte, the order the stub's case 2 reads them.
            obtain.writeString(str);
            obtain.writeByte(b);
            CommonUtils.transactOrThrow(this.remote, obtain, obtain2, 2);
            // createTypedArray rebuilds each element through the schema CREATOR; a null array
            // written by the service comes back as null.
            return (ActionSchemaParcelable[]) obtain2.createTypedArray(ActionSchemaParcelable.CREATOR);
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final String getServiceInfo() {
        Parcel obtain = Parcel.obtain(asBinder());
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(IAppActionsService.DESCRIPTOR);
            CommonUtils.transactOrThrow(this.remote, obtain, obtain2, 6);
            return ValueHelpers.readStringAndRecycle(obtain2, obtain);
        } catch (Throwable th) {
            obtain2.recycle();
            obtain.recycle();
            throw th;
        }
    }

    @Override
    public final void registerCallback(IAppActionExecutionCallback iAppActionExecutionCallback) {
        Parcel obtain = Parcel.obtain(asBinder());
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(IAppActionsService.DESCRIPTOR);
            // Sends the callback's binder so the service can reach it later; a null callback goes
            // out as a null binder.
            obtain.writeStrongInterface(iAppActionExecutionCallback);
            CommonUtils.transactOrThrow(this.remote, obtain, obtain2, 3);
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
