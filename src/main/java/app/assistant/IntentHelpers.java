package app.assistant;

import android.content.Intent;

/** Intent set-up helpers. */
public final class IntentHelpers {
    private IntentHelpers() {
    }

    /** Points intent at the component className of packageName. */
    public static Intent setComponent(Intent intent, String packageName, String className) {
        return intent.setClassName(packageName, className);
    }
}
