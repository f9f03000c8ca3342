/*
 * Client side of the subscriber callbacks. Each method writes the subscriber's interface token and
 * its arguments into a parcel, sends it through remote, and recycles both parcels in a finally
 * block. Codes 1, 2 and 3 here must line up with onEvent, onMessage and onStatus in the subscriber
 * stub.
 */
package com.lorletix.assistant.api;

import app.assistant.CommonUtils;
import app.assistant.MiscUtils;
import app.assistant.CommonHelpers;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class IOculusAssistantSubscriber$Stub$Proxy implements IOculusAssistantSubscriber {
    /**
     * The service stub assigns this right after construction when the subscriber comes from
     * another process. Every call dereferences it.
     */
    public IBinder remote;

    @Override // com.lorletix.assistant.api.IOculusAssistantSubscriber
    public final void onMessage(String message, String messageName) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            MiscUtils.writeInterfaceAndStrings(data, "com.lorletix.assistant.api.IOculusAssistantSubscriber", message, messageName);
            CommonUtils.transactOrThrow(this.remote, data, reply, 2);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override // com.lorletix.assistant.api.IOculusAssistantSubscriber
    public final void onStatus(String message, String status) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            MiscUtils.writeInterfaceAndStrings(data, "com.lorletix.assistant.api.IOculusAssistantSubscriber", message, status);
            // onStatus uses code 3 and onMessage uses code 2 with the same two-string layout.
            // Swapping the codes would route a status to the message handler without any error.
            CommonUtils.transactOrThrow(this.remote, data, reply, 3);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override // com.lorletix.assistant.api.IOculusAssistantSubscriber
    public final void onEvent(String eventName, Bundle args) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.lorletix.assistant.api.IOculusAssistantSubscriber");
            data.writeString(eventName);
            // A null bundle goes out as an int 0 rather than through the parcelable helper.
            if (args != null) {
                CommonHelpers.writeParcelable(data, args, 0);
            } else {
                data.writeInt(0);
            }
            this.remote.transact(1, data, reply, 0);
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
