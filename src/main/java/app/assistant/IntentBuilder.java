package app.assistant;

import android.content.Intent;
import android.os.Bundle;

/** CustomTabsIntent.Builder: a view intent for a custom tab, with the colour scheme's extras. */
public final class IntentBuilder {
    public static final String EXTRA_SESSION = "android.support.customtabs.extra.SESSION";
    /** The toolbar colour and the other default colour-scheme extras. */
    public Bundle colorSchemeBundle;

    public CustomTab build() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        // A custom tab without a session still carries the (null) session binder.
        extras.putBinder(EXTRA_SESSION, null);
        intent.putExtras(extras);
        if (this.colorSchemeBundle != null) {
            intent.putExtras(this.colorSchemeBundle);
        }
        return new CustomTab(intent);
    }
}
