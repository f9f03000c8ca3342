/*
 * Client-side binder proxy for IAppManager. Each method that builds parcels writes the interface
 * token and its arguments into a pooled Parcel, sends it through mRemote with a fixed transaction
 * code, and unpacks the reply. When transact returns false, the call goes to the static
 * sDefaultImpl instead, and a RemoteException is thrown if none is set. Both parcels are recycled
 * in a finally block, so they return to the pool on success and on exceptions. The codes and the
 * argument write order form the wire contract with the service's onTransact and must stay in step
 * with it.
 */
package com.meta.libraries.appmanager.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class IAppManager$Stub$Proxy implements IAppManager {
    /**
     * Static, so one fallback is shared by all proxy instances. It is consulted only when transact
     * returns false, and while it is null those calls fail with RemoteException.
     */
    public static IAppManager sDefaultImpl;
    /**
     * Binder of the remote service. It must be set before any call, because each method
     * dereferences it without a null check, and asBinder hands it out unchanged.
     */
    public IBinder mRemote;

    @Override
    public final List getAllPackageInfo(PackageInfoArg arg, int start, int count) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            List list;
            try {
                data.writeInterfaceToken(IAppManager.DESCRIPTOR);
                // Arguments go out as start, count, then arg, not in parameter order: for
                // getAllPackageInfo(arg, 0, 50) the parcel holds the token, 0, 50, then arg.
                data.writeInt(start);
                data.writeInt(count);
                // writeTypedObject writes a presence marker before the object, so a null arg is
                // sent as the marker alone instead of failing.
                data.writeTypedObject(arg, 0);

                if (!mRemote.transact(30, data, reply, 0)) {
                    IAppManager impl = sDefaultImpl;
                    if (impl == null) {
                        throw new RemoteException("Method getAllPackageInfo is unimplemented.");
                    }
                    list = impl.getAllPackageInfo(arg, start, count);
                } else {
                    // readException rethrows any exception the service wrote into the reply, so
                    // the list is read only after a successful call.
                    reply.readException();
                    // Builds PackageInfo objects through PackageInfo.CREATOR; a length of -1 in
                    // the reply yields null rather than an empty list.
                    list = reply.createTypedArrayList(PackageInfo.CREATOR);
                }
            } finally {
                // Runs even when readException or the fallback throws, so neither parcel is left
                // out of the pool.
                reply.recycle();
                data.recycle();
            }
            return list;
        } catch (Throwable t) {
            // By the time this runs, the inner finally has already recycled both parcels.
            throw rethrowUnchecked(t);
        }
    }

    @Override
    public final int getPackageInfoByteSize(PackageInfoArg arg) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            int size;
            try {
                data.writeInterfaceToken(IAppManager.DESCRIPTOR);
                data.writeTypedObject(arg, 0);

                if (!mRemote.transact(43, data, reply, 0)) {
                    IAppManager impl = sDefaultImpl;
                    if (impl == null) {
                        throw new RemoteException("Method getPackageInfoByteSize is unimplemented.");
                    }
                    size = impl.getPackageInfoByteSize(arg);
                } else {
                    reply.readException();
                    size = reply.readInt();
                }
            } finally {
                reply.recycle();
                data.recycle();
            }
            return size;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    @Override
    public final String getVersion() throws RemoteException {
        String ret;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(IAppManager.DESCRIPTOR);

            // Code 1 must match the service's getVersion case. A code the service does not handle
            // makes transact return false, which routes the call to sDefaultImpl.
            if (!mRemote.transact(1, data, reply, 0)) {
                IAppManager impl = sDefaultImpl;
                if (impl == null) {
                    throw new RemoteException("Method getVersion is unimplemented.");
                }
                ret = impl.getVersion();
            } else {
                reply.readException();
                ret = reply.readString();
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
        return ret;
    }

    @Override
    public final boolean registerAppInstallQueueListener(IAppInstallQueueListener listener) throws RemoteException {
        boolean ret;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(IAppManager.DESCRIPTOR);
            // writeStrongInterface sends the listener's binder, so the service receives a handle
            // that can call back into this process rather than a copy of the object.
            data.writeStrongInterface(listener);

            // Codes 75 and 76 register and unregister the install-queue listener. The boolean
            // result is whatever the service writes.
            if (!mRemote.transact(75, data, reply, 0)) {
                IAppManager impl = sDefaultImpl;
                if (impl == null) {
                    throw new RemoteException("Method registerAppInstallQueueListener is unimplemented.");
                }
                ret = impl.registerAppInstallQueueListener(listener);
            } else {
                reply.readException();
                ret = reply.readBoolean();
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
        return ret;
    }

    @Override
    public final boolean registerAssetInstallSessionListener(IAssetInstallSessionListener listener) throws RemoteException {
        boolean ret;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(IAppManager.DESCRIPTOR);
            data.writeStrongInterface(listener);

            // Registration uses code 68, and the matching unregister uses 69.
            if (!mRemote.transact(68, data, reply, 0)) {
                IAppManager impl = sDefaultImpl;
                if (impl == null) {
                    throw new RemoteException("Method registerAssetInstallSessionListener is unimplemented.");
                }
                ret = impl.registerAssetInstallSessionListener(listener);
            } else {
                reply.readException();
                ret = reply.readBoolean();
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
        return ret;
    }

    @Override
    public final boolean registerAsyncListener(IAppManagerListenerOneway listener) throws RemoteException {
        boolean ret;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(IAppManager.DESCRIPTOR);
            // IAppManagerListenerOneway$Stub is a Binder that implements
            // IAppManagerListenerOneway, so a subclass of it can be passed here and receive the
            // callbacks that stub dispatches.
            data.writeStrongInterface(listener);

            if (!mRemote.transact(44, data, reply, 0)) {
                IAppManager impl = sDefaultImpl;
                if (impl == null) {
                    throw new RemoteException("Method registerAsyncListener is unimplemented.");
                }
                ret = impl.registerAsyncListener(listener);
            } else {
                reply.readException();
                ret = reply.readBoolean();
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
        return ret;
    }

    @Override
    public final boolean unregisterAppInstallQueueListener(IAppInstallQueueListener listener) throws RemoteException {
        boolean ret;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(IAppManager.DESCRIPTOR);
            data.writeStrongInterface(listener);

            if (!mRemote.transact(76, data, reply, 0)) {
                IAppManager impl = sDefaultImpl;
                if (impl == null) {
                    throw new RemoteException("Method unregisterAppInstallQueueListener is unimplemented.");
                }
                ret = impl.unregisterAppInstallQueueListener(listener);
            } else {
                reply.readException();
                ret = reply.readBoolean();
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
        return ret;
    }

    @Override
    public final boolean unregisterAssetInstallSessionListener(IAssetInstallSessionListener listener) throws RemoteException {
        boolean ret;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(IAppManager.DESCRIPTOR);
            data.writeStrongInterface(listener);

            if (!mRemote.transact(69, data, reply, 0)) {
                IAppManager impl = sDefaultImpl;
                if (impl == null) {
                    throw new RemoteException("Method unregisterAssetInstallSessionListener is unimplemented.");
                }
                ret = impl.unregisterAssetInstallSessionListener(listener);
            } else {
                reply.readException();
                ret = reply.readBoolean();
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
        return ret;
    }

    @Override
    public final boolean unregisterListener() throws RemoteException {
        boolean ret;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(IAppManager.DESCRIPTOR);

            if (!mRemote.transact(21, data, reply, 0)) {
                IAppManager impl = sDefaultImpl;
                if (impl == null) {
                    throw new RemoteException("Method unregisterListener is unimplemented.");
                }
                ret = impl.unregisterListener();
            } else {
                reply.readException();
                ret = reply.readBoolean();
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
        return ret;
    }

    @Override
    public final IBinder asBinder() {
        return mRemote;
    }

    /**
     * Relies on erasure. The cast to T is unchecked, and T is inferred as RuntimeException at the
     * call sites, so any Throwable, checked or not, is thrown as is without wrapping. The return
     * type exists only so callers can write throw rethrowUnchecked(t); the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
