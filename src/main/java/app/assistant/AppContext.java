package app.assistant;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

/**
 * The running application and its context wrapper, both set by AssistantApplication.onCreate.
 */
public final class AppContext {
    public static Application application;
    public static ContextWrapper contextWrapper;

    private AppContext() {
    }

    /**
     * The context wrapper, or the application while no wrapper is set. Throws
     * IllegalStateException before the application has started.
     */
    public static Context get() {
        Context context = contextWrapper;
        if (context == null) {
            context = application;
        }
        if (context == null) {
            throw new IllegalStateException("AppContext is not set: the application has not started");
        }
        return context;
    }

    public static Context getContext() {
        return get();
    }

    public static Context current() {
        return get();
    }

    public static Context getInstance() {
        return get();
    }

    public static Context appContext() {
        return get();
    }

    public static Resources resources() {
        return get().getResources();
    }

    /** The application object; null before onCreate. */
    public static Application getApplication() {
        return application;
    }

    public static Application application() {
        return application;
    }

    /** Whether this user and device may use the assistant, from the assistant configuration. */
    public static boolean isMetaAiEligible() {
        return AppPreferencesHolder.isFeatureOn();
    }

    /** False when the assistant configuration disables voice commands on this device. */
    public static boolean isVoiceCommandsSupported() {
        return !AppPreferencesHolder.instance.preferences.getBoolean("voice_commands_disabled", false);
    }
}
