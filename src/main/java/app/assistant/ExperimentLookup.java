package app.assistant;

import android.util.Pair;

/**
 * Boolean reads and writes of the device preferences. A read gives (key, value) with the value as
 * a Boolean (a number counts as true when it is not 0), or null when the setting has no value.
 */
public final class ExperimentLookup {
    private ExperimentLookup() {
    }

    public static Pair<String, Boolean> getPair(ExperimentStore manager, String key) {
        Pair<String, Object> raw = manager.store.getPair(key);
        if (raw == null) {
            return null;
        }
        Object value = raw.second;
        boolean enabled;
        if (value instanceof Boolean) {
            enabled = (Boolean) value;
        } else if (value instanceof Number) {
            enabled = ((Number) value).longValue() != 0;
        } else {
            enabled = String.valueOf(value).trim().equalsIgnoreCase("on");
        }
        return Pair.create(key, enabled);
    }

    public static Pair<String, Boolean> lookup(ExperimentStore manager, String key) {
        return getPair(manager, key);
    }

    public static void setBoolean(ExperimentStore manager, String key, boolean value) {
        manager.store.putBoolean(key, value);
    }
}
