package app.assistant;

import android.os.IBinder;

import com.meta.libraries.appmanager.aidl.IAppInstallQueueListener;
import com.meta.libraries.appmanager.aidl.IAppManager;
import com.meta.libraries.appmanager.aidl.IAppManagerListenerOneway;
import com.meta.libraries.appmanager.aidl.IAssetInstallSessionListener;
import com.meta.libraries.appmanager.aidl.PackageInfoArg;

import java.util.Collections;
import java.util.List;

/**
 * The app manager proxy's fallback (IAppManager$Stub$Proxy.sDefaultImpl), used when the service
 * does not handle a call: it answers as an app manager with no packages that accepts no listener.
 * It has no size for a package info (0 would be no size at all), so that call fails and the caller
 * keeps its own estimate.
 */
public final class AppManagerClient$1 implements IAppManager {
    @Override
    public final IBinder asBinder() {
        return null;
    }

    @Override
    public final List getAllPackageInfo(PackageInfoArg arg, int start, int count) {
        return Collections.emptyList();
    }

    @Override
    public final int getPackageInfoByteSize(PackageInfoArg arg) {
        throw new UnsupportedOperationException("getPackageInfoByteSize is not supported by this app manager");
    }

    @Override
    public final String getVersion() {
        return null;
    }

    @Override
    public final boolean registerAppInstallQueueListener(IAppInstallQueueListener listener) {
        return false;
    }

    @Override
    public final boolean registerAssetInstallSessionListener(IAssetInstallSessionListener listener) {
        return false;
    }

    @Override
    public final boolean registerAsyncListener(IAppManagerListenerOneway listener) {
        return false;
    }

    @Override
    public final boolean unregisterAppInstallQueueListener(IAppInstallQueueListener listener) {
        return false;
    }

    @Override
    public final boolean unregisterAssetInstallSessionListener(IAssetInstallSessionListener listener) {
        return false;
    }

    @Override
    public final boolean unregisterListener() {
        return false;
    }
}
