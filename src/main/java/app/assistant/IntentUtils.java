package app.assistant;

import android.content.Intent;

/** Intent helpers. */
public final class IntentUtils {
    private IntentUtils() {
    }

    /** Points the intent at the named component of the named package. */
    public static Intent setClassName(Intent intent, String packageName, String className) {
        return intent.setClassName(packageName, className);
    }
}
