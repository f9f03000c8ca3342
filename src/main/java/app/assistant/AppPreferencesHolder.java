package app.assistant;

import android.content.SharedPreferences;

/**
 * The assistant configuration preferences ("assistant_config", private mode), which
 * AssistantConfigUpdater fills from MobileConfig. The single instance is made when the class is
 * first used, so the application context must be set by then.
 */
public final class AppPreferencesHolder {
    public static final AppPreferencesHolder instance = new AppPreferencesHolder();
    public static final AppPreferencesHolder INSTANCE = instance;
    public static final AppPreferencesHolder holder = instance;

    public final SharedPreferences preferences;
    /** The same preferences as {@link #preferences}. */
    public final SharedPreferences prefs;

    private AppPreferencesHolder() {
        preferences = AppContext.get().getSharedPreferences("assistant_config", 0);
        prefs = preferences;
    }

    /** Whether the assistant is on for this user and device (the "multimodal_ai_enabled" config value). */
    public static boolean isFeatureOn() {
        return instance.preferences.getBoolean("multimodal_ai_enabled", false);
    }

    /**
     * Re-reads the assistant configuration after a mobile-config update. The values come from the
     * preferences as stored (their MobileConfig copy, AssistantConfigUpdater, reads
     * MobileConfigStub, whose lookups give no value): this logs whose configuration they are.
     */
    public void reload() {
        LoggerFacade.logDebugFormat1(preferences.getString("mobile_config_user_id", null), "AppPreferencesHolder",
                "Assistant config reloaded for user %s");
    }

    /** The same as reload. */
    public void refresh() {
        reload();
    }
}
