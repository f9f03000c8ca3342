package app.assistant;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app's version, read once from its package (0 and null before the application context is
 * set or when the package carries none).
 */
public final class AppVersionInfo {
    public static final int versionCode;
    public static final String versionName;

    static {
        Context context = AppContext.application;
        PackageInfo info = null;
        if (context != null) {
            try {
                info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                info = null;
            }
        }
        versionCode = info != null ? info.versionCode : 0;
        versionName = info != null ? info.versionName : null;
    }

    public AppVersionInfo() {
    }

    /** The int is ignored; this builds the same object as the no-arg constructor. */
    public AppVersionInfo(int unused) {
    }
}
