/*
 * Opens the "AssistantServiceConfig" shared preferences once, on first use of the class, and
 * shares that single instance through PREFS.
 */
package app.assistant;

import android.content.SharedPreferences;

public abstract class AssistantPreferences {
    public static final SharedPreferences PREFS;

    static {
        SharedPreferences sharedPreferences = AppContext.get().getSharedPreferences("AssistantServiceConfig", 0);
        Preconditions2.checkNotNull(sharedPreferences);
        PREFS = sharedPreferences;
    }
}
