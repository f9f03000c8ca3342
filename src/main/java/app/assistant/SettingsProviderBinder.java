package app.assistant;

import android.content.Context;
import android.os.IBinder;

import com.lorletix.common.settings.aidl.ISettingsProvider;
import com.lorletix.common.settings.aidl.ISettingsProvider$Stub;

/**
 * The connection to the OS settings provider service, shared by every settings client of the
 * process. status counts the clients that connected (build) and have not disconnected yet; the
 * bound provider is service, converted from the binder by providerFromBinder.
 */
public final class SettingsProviderBinder extends BaseServiceConnector {
    public SettingsProviderBinder(Context context) {
        super(context, binder -> providerFromBinder((IBinder) binder));
    }

    /** The provider interface of the service's binder. */
    public static ISettingsProvider providerFromBinder(IBinder binder) {
        Preconditions2.checkNotNullParameter(binder, 0);
        return ISettingsProvider$Stub.asInterface(binder);
    }
}
