package com.meta.libraries.appmanager.aidl;

import android.os.IInterface;

/**
 * The app manager's install-queue listener, registered with registerAppInstallQueueListener. The
 * app sends no calls to it; the service calls back through its binder.
 */
public interface IAppInstallQueueListener extends IInterface {
    String DESCRIPTOR = "com$meta$libraries$appmanager$aidl$IAppInstallQueueListener".replace('$', '.');
}
