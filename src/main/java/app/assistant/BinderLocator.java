package app.assistant;

import android.os.IBinder;
import android.os.ServiceManager;

/**
 * Looks up a system binder service by name.
 */
public final class BinderLocator {
    private BinderLocator() {
    }

    /** The service registered under name, or null when there is none. */
    public static IBinder getService(String name) {
        return ServiceManager.getService(name);
    }
}
