package app.assistant;

import android.content.Context;
import android.content.Intent;

/**
 * The app's intent launcher: starts the activity an intent names, from the given context. One
 * launcher serves the whole process; the callers reach it as getLauncher(), getInstance().launcher()
 * or through its manager.
 */
public final class LauncherFactory {
    private static final LauncherFactory INSTANCE = new LauncherFactory();
    private static final Launcher LAUNCHER = new Launcher();

    private LauncherFactory() {
    }

    public static LauncherFactory getInstance() {
        return INSTANCE;
    }

    public static LauncherFactory get() {
        return INSTANCE;
    }

    public static Launcher getLauncher() {
        return LAUNCHER;
    }

    public Launcher launcher() {
        return LAUNCHER;
    }

    /** A launcher of intents to other apps, limited to what its policy lets it reach. */
    public ScopedIntentLauncher createScoped() {
        return new ScopedIntentLauncher(new PackageQueryPolicy(false));
    }

    /** Starts activities; a failure to start (no such activity, no permission) is thrown. */
    public static final class Launcher {
        Launcher() {
        }

        public Launcher getLauncherManager() {
            return this;
        }

        public void launchIntent(Context context, Intent intent) {
            context.startActivity(intent);
        }

        public void startActivity(Context context, Intent intent) {
            context.startActivity(intent);
        }

        public void launch(Context context, Intent intent) {
            context.startActivity(intent);
        }
    }
}
