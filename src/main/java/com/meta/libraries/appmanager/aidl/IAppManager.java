/*
 * Declares the calls a client makes on the app manager service; IAppManager$Stub$Proxy implements
 * them over binder.
 */
package com.meta.libraries.appmanager.aidl;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IAppManager extends IInterface {
    /**
     * Replacing each '$' yields "com.meta.libraries.appmanager.aidl.IAppManager". The proxy writes
     * this as its interface token, so it must equal what the service enforces.
     */
    String DESCRIPTOR = "com$meta$libraries$appmanager$aidl$IAppManager".replace('$', '.');

    List getAllPackageInfo(PackageInfoArg arg, int start, int count);

    int getPackageInfoByteSize(PackageInfoArg arg);

    String getVersion() throws RemoteException;

    boolean registerAppInstallQueueListener(IAppInstallQueueListener listener) throws RemoteException;

    boolean registerAssetInstallSessionListener(IAssetInstallSessionListener listener) throws RemoteException;

    boolean registerAsyncListener(IAppManagerListenerOneway listener) throws RemoteException;

    boolean unregisterAppInstallQueueListener(IAppInstallQueueListener listener) throws RemoteException;

    boolean unregisterAssetInstallSessionListener(IAssetInstallSessionListener listener) throws RemoteException;

    boolean unregisterListener() throws RemoteException;
}
