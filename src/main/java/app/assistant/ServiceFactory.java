package app.assistant;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.Collections;
import java.util.Set;

/**
 * The scope of an intent launcher: which packages its intents may reach. The app's own package is
 * always in scope; packages names further ones.
 */
public final class ServiceFactory {
    public final String name;
    public final Set<String> packages;

    public ServiceFactory(String name, Set<String> packages) {
        this.name = name;
        this.packages = packages == null ? Collections.<String>emptySet() : packages;
    }

    /** The package the intent would reach: its component's, its package, or the resolved one. */
    public static String targetPackage(Context context, Intent intent, boolean service) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            return component.getPackageName();
        }
        if (intent.getPackage() != null) {
            return intent.getPackage();
        }
        ResolveInfo info = service
                ? context.getPackageManager().resolveService(intent, 0)
                : context.getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            return null;
        }
        return info.serviceInfo != null ? info.serviceInfo.packageName
                : info.activityInfo != null ? info.activityInfo.packageName : null;
    }

    public boolean allows(Context context, String packageName) {
        return packageName != null && (packageName.equals(context.getPackageName()) || packages.contains(packageName));
    }
}
