package app.assistant;

import android.os.Binder;
import android.os.IBinder;

import com.meta.libraries.appmanager.aidl.IAppInstallQueueListener;

/**
 * The binder listener that AppManagerClient registers for the install queue. The app keeps no
 * install-queue state, so the service's calls to it are answered by Binder's defaults.
 */
public final class AppManagerClient$binderAppInstallQueueListener$1 extends Binder implements IAppInstallQueueListener {
    public AppManagerClient$binderAppInstallQueueListener$1() {
        attachInterface(this, IAppInstallQueueListener.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
