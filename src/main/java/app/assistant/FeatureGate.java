package app.assistant;

import android.os.Build;

/** Checks of what the device's OS supports. */
public final class FeatureGate {
    private FeatureGate() {
    }

    /** Whether the OS API level is at least version. */
    public static boolean isEnabled(int version) {
        return Build.VERSION.SDK_INT >= version;
    }
}
