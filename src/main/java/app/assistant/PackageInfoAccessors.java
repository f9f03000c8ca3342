/*
 * Static helpers for the running app's package. getPackageInfo looks up this package through the
 * app-scoped PackageManager and logs when its version code differs from BuildInfo's; getSdkVersion
 * returns the device's API level.
 */
package app.assistant;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;

public abstract class PackageInfoAccessors {
    public static final PackageInfo getPackageInfo() {
        PackageManager manager = (PackageManager) AppScope.getOrCreate(ContextKeys.PACKAGE_MANAGER);
        String packageName = AppContext.getContext().getPackageName();
        try {
            // Flags 0 requests no optional fields. A NameNotFoundException is rethrown as the
            // error from wrapInRuntimeError, so callers face no checked exception.
            PackageInfo packageInfo = manager.getPackageInfo(packageName, 0);
            int apkVersionCode = BuildInfo.getVersionCode();
            int versionCode = packageInfo.versionCode;
            // Report a mismatch between the installed package and the running apk
            if (versionCode != apkVersionCode) {
                DebugLog.logMessage("AndroidModule",
                        String.format(Locale.US,
                        "Android PackageManager returned version code: %d, apk version code is: %d",
                        Integer.valueOf(versionCode), Integer.valueOf(apkVersionCode)));
            }
            return packageInfo;
        } catch (PackageManager.NameNotFoundException e) {
            throw ObjectFactories.wrapInRuntimeError(e);
        }
    }

    public static final Integer getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
