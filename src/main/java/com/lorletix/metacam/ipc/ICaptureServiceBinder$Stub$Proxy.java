package com.lorletix.metacam.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Client proxy of the metacam service's ICaptureServiceBinder: the callers write each call's parcel
 * (interface token, arguments) and transact it on remote.
 */
public final class ICaptureServiceBinder$Stub$Proxy implements IInterface {
    public static final String DESCRIPTOR = "com.lorletix.metacam.ipc.ICaptureServiceBinder";

    /** The service's binder. */
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A parcel for a call's arguments. */
    public static Parcel obtainData(ICaptureServiceBinder$Stub$Proxy proxy) {
        return Parcel.obtain();
    }

    public static Parcel obtainParcel(ICaptureServiceBinder$Stub$Proxy proxy) {
        return Parcel.obtain();
    }
}
