// Stand-in for the OS app manager service (com.lorletix.ocms/.am.service.AppManagerService, interface com.meta.libraries.appmanager.aidl.IAppManager): it answers package queries from the packages it was given, a page at a time, and keeps the listeners registered with it.
package com.lorletix.ocms.am.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.meta.libraries.appmanager.aidl.PackageInfo;
import com.meta.libraries.appmanager.aidl.PackageInfoArg;

import java.util.ArrayList;
import java.util.List;

public final class AppManagerServiceBinder extends Binder {
    public static final String DESCRIPTOR = "com.meta.libraries.appmanager.aidl.IAppManager";

    /** The packages the app manager knows, in the order it pages them out. */
    public final List<PackageInfo> packages = new ArrayList<>();
    /** The registered event listeners (registerAsyncListener), install-queue and asset-session listeners. */
    public final List<IBinder> listeners = new ArrayList<>();
    public final List<IBinder> installQueueListeners = new ArrayList<>();
    public final List<IBinder> assetSessionListeners = new ArrayList<>();
    /** What the service was asked, in order ("getAllPackageInfo 0 102"...). */
    public final List<String> requests = new ArrayList<>();
    private final String version;

    public AppManagerServiceBinder(String version) {
        this.version = version;
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
        }
        data.enforceInterface(DESCRIPTOR);
        switch (code) {
            case 1: // getVersion()
                requests.add("getVersion");
                reply.writeNoException();
                reply.writeString(version);
                return true;
            case 30: { // getAllPackageInfo(PackageInfoArg arg, int start, int count): start, count, then arg
                int start = data.readInt();
                int count = data.readInt();
                data.readTypedObject(PackageInfoArg.CREATOR);
                requests.add("getAllPackageInfo " + start + " " + count);
                List<PackageInfo> page = new ArrayList<>();
                for (int i = start; i >= 0 && i < packages.size() && page.size() < count; i++) {
                    page.add(packages.get(i));
                }
                reply.writeNoException();
                reply.writeTypedList(page);
                return true;
            }
            case 43: { // getPackageInfoByteSize(PackageInfoArg arg): the size of one package's parcel
                data.readTypedObject(PackageInfoArg.CREATOR);
                requests.add("getPackageInfoByteSize");
                Parcel one = Parcel.obtain();
                try {
                    one.writeTypedObject(packages.isEmpty() ? new PackageInfo() : packages.get(0), 0);
                    reply.writeNoException();
                    reply.writeInt(one.dataSize());
                } finally {
                    one.recycle();
                }
                return true;
            }
            case 44: // registerAsyncListener(IAppManagerListenerOneway)
                return register(listeners, data, reply, true);
            case 21: // unregisterListener()
                listeners.clear();
                reply.writeNoException();
                reply.writeBoolean(true);
                return true;
            case 75: // registerAppInstallQueueListener
                return register(installQueueListeners, data, reply, true);
            case 76: // unregisterAppInstallQueueListener
                return register(installQueueListeners, data, reply, false);
            case 68: // registerAssetInstallSessionListener
                return register(assetSessionListeners, data, reply, true);
            case 69: // unregisterAssetInstallSessionListener
                return register(assetSessionListeners, data, reply, false);
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }

    private static boolean register(List<IBinder> list, Parcel data, Parcel reply, boolean add) {
        IBinder listener = data.readStrongBinder();
        boolean changed = add ? !list.contains(listener) && list.add(listener) : list.remove(listener);
        reply.writeNoException();
        reply.writeBoolean(changed);
        return true;
    }
}
