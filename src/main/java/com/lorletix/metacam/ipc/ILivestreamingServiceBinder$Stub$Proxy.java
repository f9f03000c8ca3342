package com.lorletix.metacam.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Client proxy of the metacam service's ILivestreamingServiceBinder: the callers write each call's parcel
 * (interface token, arguments) and transact it on remote.
 */
public final class ILivestreamingServiceBinder$Stub$Proxy implements IInterface {
    public static final String DESCRIPTOR = "com.lorletix.metacam.ipc.ILivestreamingServiceBinder";

    /** The service's binder. */
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A parcel for a call's arguments. */
    public static Parcel obtainData(ILivestreamingServiceBinder$Stub$Proxy proxy) {
        return Parcel.obtain();
    }

    public static Parcel obtainParcel(ILivestreamingServiceBinder$Stub$Proxy proxy) {
        return Parcel.obtain();
    }
}
