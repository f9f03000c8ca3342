package com.lorletix.metacam.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Client proxy of the metacam service's IMetaCamServiceBinder: the callers write each call's parcel
 * (interface token, arguments) and transact it on remote.
 */
public final class IMetaCamServiceBinder$Stub$Proxy implements IInterface {
    public static final String DESCRIPTOR = "com.lorletix.metacam.ipc.IMetaCamServiceBinder";

    /** The service's binder. */
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A parcel for a call's arguments. */
    public static Parcel obtainData(IMetaCamServiceBinder$Stub$Proxy proxy) {
        return Parcel.obtain();
    }

    public static Parcel obtainParcel(IMetaCamServiceBinder$Stub$Proxy proxy) {
        return Parcel.obtain();
    }
}
