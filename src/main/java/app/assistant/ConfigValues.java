package app.assistant;

import android.os.SystemProperties;

/**
 * Typed reads of settings: realtime-infra keys from the device config (the type's default, 0 or
 * false, when unset), and named values from the system properties.
 */
public final class ConfigValues {
    private ConfigValues() {
    }

    public static long getLong(DeviceConfigClient config, RealtimeConfigKeys key) {
        return config.getLong(key.getValue());
    }

    public static boolean getBoolean(DeviceConfigClient config, RealtimeConfigKeys key) {
        return config.getBoolean(key.getValue());
    }

    /** The system property name as a long; defaultValue when it is unset or not a number. */
    public static long getLong(String name, long defaultValue) {
        return SystemProperties.getLong(name, defaultValue);
    }
}
