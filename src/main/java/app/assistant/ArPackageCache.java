package app.assistant;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * What the assistant knows of the shell packages: whether the AR shell is installed (looked up
 * once by its users and kept here; null until then), and which package is in the foreground.
 */
public final class ArPackageCache {
    private ArPackageCache() {
    }

    public static volatile Boolean installed;

    /** The package of the foreground process, or null when none is in the foreground. */
    public static String getPackageName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.pkgList != null && process.pkgList.length > 0) {
                    return process.pkgList[0];
                }
            }
        }
        return null;
    }

    /** True when neither shell package is in the foreground. */
    public static boolean isBackgrounded() {
        String foreground = getPackageName(AppContext.get());
        return !"com.lorletix.vrshell".equals(foreground) && !"com.lorletix.shellenv".equals(foreground);
    }
}
