package app.assistant;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * The dark theme of the OCUI screens: whether a context is in night mode, and switching an
 * activity's resources to night mode, so that the dark values of its theme and resources apply.
 */
public final class DarkThemeCheck {
    private DarkThemeCheck() {
    }

    /** Whether the context's configuration is in night mode. */
    public static boolean isDark(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isLightTheme(Context context) {
        return !isDark(context);
    }

    /** Puts the activity's resources in night mode, unless they already are. */
    public static void apply(Activity activity) {
        if (isDark(activity)) {
            return;
        }
        Resources resources = activity.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.uiMode = (configuration.uiMode & ~Configuration.UI_MODE_NIGHT_MASK)
                | Configuration.UI_MODE_NIGHT_YES;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** The same as {@link #apply}. */
    public static void applyDarkTheme(Activity activity) {
        apply(activity);
    }

    /** The same as {@link #apply}. */
    public static void check(Activity activity) {
        apply(activity);
    }
}
