package com.lorletix.vrshell.privateipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * The client side of the shell's ILayerIPCService (AIDL): calls go through the remote binder of
 * the bound service.
 */
public final class ILayerIPCService$Stub$Proxy implements IInterface {
    public static final String DESCRIPTOR = "com.lorletix.vrshell.privateipc.ILayerIPCService";
    public static final int TRANSACTION_setLayerClipping = IBinder.FIRST_CALL_TRANSACTION;

    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** Asks the shell to clip the caller's window layer to the region of clipping. */
    public void setLayerClipping(Parcelable clipping) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeTypedObject(clipping, 0);
            remote.transact(TRANSACTION_setLayerClipping, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
