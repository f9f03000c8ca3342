/*
 * Client side of the assistant service. Each call writes the interface token and its arguments
 * into a fresh Parcel, sends it through remote under a fixed transaction code, and releases both
 * parcels afterwards. The codes and the write order must match what the service stub's onTransact
 * reads, so changing only one side breaks the call.
 */
package com.lorletix.assistant.api;

import app.assistant.CommonUtils;
import app.assistant.MiscUtils;
import app.assistant.CommonHelpers;
import app.assistant.ValueHelpers;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class IOculusAssistantService$Stub$Proxy implements IOculusAssistantService {
    /**
     * Target binder for every call. It has no constructor argument, so it must be assigned before
     * any method runs, because each transact dereferences it.
     */
    public IBinder remote;

    @Override // com.lorletix.assistant.api.IOculusAssistantService
    public final String query(IOculusAssistantSubscriber subscriber, String event) {
        Parcel dataOut = Parcel.obtain();
        Parcel dataIn = Parcel.obtain();
        try {
            dataOut.writeInterfaceToken("com.lorletix.assistant.api.IOculusAssistantService");
            // The event string goes before the subscriber because the stub reads a string first
            // and then a strong binder.
            dataOut.writeString(event);
            dataOut.writeStrongInterface(subscriber);
            CommonUtils.transactOrThrow(this.remote, dataOut, dataIn, 1);
            // The helper recycles both parcels once the reply has been read
            return ValueHelpers.readStringAndRecycle(dataIn, dataOut);
        } catch (Throwable th) {
            // This path runs only on failure: both parcels are released here, then the throwable
            // is rethrown unchanged.
            dataIn.recycle();
            dataOut.recycle();
            throw th;
        }
    }

    @Override // com.lorletix.assistant.api.IOculusAssistantService
    public final void send(String message, String messageName) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            MiscUtils.writeInterfaceAndStrings(data, "com.lorletix.assistant.api.IOculusAssistantService", message, messageName);
            CommonUtils.transactOrThrow(this.remote, data, reply, 2);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override // com.lorletix.assistant.api.IOculusAssistantService
    public final void sendBundle(String eventName, Bundle args) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.lorletix.assistant.api.IOculusAssistantService");
            data.writeString(eventName);
            // A null bundle is sent as a single int 0. The stub reads this field through a
            // parcelable helper with Bundle.CREATOR.
            if (args != null) {
                CommonHelpers.writeParcelable(data, args, 0);
            } else {
                data.writeInt(0);
            }
            // Flag 0 makes this a two-way call that waits for the reply. readException then
            // rethrows any exception the service wrote into it.
            this.remote.transact(3, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
