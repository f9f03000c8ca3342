/*
 * Caches the enable_device_privacy_identifier preference, default false, once when the class first
 * loads.
 */
package app.assistant;

public abstract class DevicePrivacySettings {
    public static final boolean privacyIdentifierEnabled = AppPreferencesHolder.instance.preferences.getBoolean("enable_device_privacy_identifier", false);
}
