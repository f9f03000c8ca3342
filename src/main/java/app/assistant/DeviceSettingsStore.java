package app.assistant;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.util.Pair;

/**
 * The device settings (the OS settings provider, read through Settings.Global). Values are kept
 * as text; a read gives them back typed: "true"/"false" as Boolean, a whole number as Integer
 * (Long when it does not fit), anything else as the String.
 */
public final class DeviceSettingsStore {
    public final ContentResolver resolver;

    public DeviceSettingsStore(Context context) {
        this.resolver = context.getContentResolver();
    }

    /** The raw text of the setting, or null when it has no value. */
    public String getString(String key) {
        return Settings.Global.getString(resolver, key);
    }

    /** The setting as (key, typed value), or null when it has no value. */
    public <A, B> Pair<A, B> getPair(String key) {
        String text = getString(key);
        if (text == null) {
            return null;
        }
        return (Pair<A, B>) Pair.create(key, typed(text));
    }

    public void putString(String key, String value) {
        Settings.Global.putString(resolver, key, value);
    }

    public void putInt(String key, int value) {
        putString(key, Integer.toString(value));
    }

    public void putBoolean(String key, boolean value) {
        putString(key, Boolean.toString(value));
    }

    static Object typed(String text) {
        String trimmed = text.trim();
        if (trimmed.equalsIgnoreCase("true") || trimmed.equalsIgnoreCase("false")) {
            return Boolean.valueOf(trimmed);
        }
        try {
            long number = Long.parseLong(trimmed);
            if (number >= Integer.MIN_VALUE && number <= Integer.MAX_VALUE) {
                return (int) number;
            }
            return number;
        } catch (NumberFormatException e) {
            return text;
        }
    }
}
