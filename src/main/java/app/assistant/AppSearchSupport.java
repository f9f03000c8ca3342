package app.assistant;

import android.os.Build;

/** Whether the platform has the AppSearch global search that the app-function index is read through. */
public final class AppSearchSupport {
    private AppSearchSupport() {
    }

    /** AppSearchManager's global search sessions came with Android 12 (API 31). */
    public static boolean isAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }
}
