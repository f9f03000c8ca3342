package app.assistant;

import android.app.ActivityManager;
import android.content.pm.PackageInfo;

/**
 * A no-argument lambda whose kind picks the body; target is what the body works on. Bodies here:
 * 36 and 37 the app's version code and name (target AppInfo2, from its package info), 40 the
 * ActivityManager of a PackageContextProvider's context.
 */
public final class NuxActionTask implements FloatSupplier {
    public final Object target;
    public final int kind;

    public NuxActionTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 36:
                return ((PackageInfo) ((AppInfo2) target).packageInfo.getValue()).getLongVersionCode();
            case 37:
                return ((PackageInfo) ((AppInfo2) target).packageInfo.getValue()).versionName;
            case 40:
                return ((PackageContextProvider) target).context.getSystemService(ActivityManager.class);
            default:
                throw new IllegalStateException("NuxActionTask kind " + kind + " has no body in this build");
        }
    }
}
