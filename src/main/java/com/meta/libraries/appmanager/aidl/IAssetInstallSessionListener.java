package com.meta.libraries.appmanager.aidl;

import android.os.IInterface;

/**
 * The app manager's asset install-session listener. Its Stub reads the service's callbacks (codes
 * 1 to 3) itself, so the interface declares no methods.
 */
public interface IAssetInstallSessionListener extends IInterface {
    String DESCRIPTOR = "com$meta$libraries$appmanager$aidl$IAssetInstallSessionListener".replace('$', '.');
}
