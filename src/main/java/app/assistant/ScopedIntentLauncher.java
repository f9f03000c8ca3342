package app.assistant;

import android.content.Context;
import android.content.Intent;

/** Sends intents to other apps, only to the receivers its policy finds for them. */
public final class ScopedIntentLauncher {
    public final PackageQueryPolicy policy;

    public ScopedIntentLauncher(PackageQueryPolicy policy) {
        this.policy = policy;
    }

    /** The package intent is addressed to: its package, else its component's, else none. */
    public static LaunchTarget resolveTarget(Context context, Intent intent, ScopedIntentLauncher launcher) {
        String packageName = intent.getPackage();
        if (packageName == null && intent.getComponent() != null) {
            packageName = intent.getComponent().getPackageName();
        }
        return new LaunchTarget(packageName);
    }

    /** Keeps target, a copy of intent for one receiver, within the package intent was addressed to. */
    public static void configure(Context context, Intent intent, Intent target, ScopedIntentLauncher launcher, LaunchTarget launchTarget) {
        if (launchTarget.packageName != null) {
            target.setPackage(launchTarget.packageName);
        }
    }
}
