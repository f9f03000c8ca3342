/*
 * Keeps string values in an insertion-ordered in-memory map. Each key's last update time is stored
 * in the same map under a key built from the prefix last_update_time_key_{, the key and a closing
 * brace. Every read and write locks on the map. put leaves the time entry alone, so callers set it
 * with setLastUpdateTime, while remove deletes both entries.
 */
package app.assistant;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class MemorySecureStore implements SecureStore {
    /**
     * Holds both value entries and time entries, and also serves as the lock for every method;
     * nothing persists beyond this object.
     */
    public final Map entries = ObjectFactories.newLinkedHashMap();

    @Override
    public Set keys() {
        Map map;
        // Returns a copy of the map's key set, which also holds the time keys written by
        // setLastUpdateTime.
        synchronized (map = this.entries) {
            return new LinkedHashSet(map.keySet());
        }
    }

    @Override
    public long getLastUpdateTime(String key) {
        Preconditions2.checkArg(key, 0);
        String timeKey = HelperCalls.appendAndFinish(key, HelperCalls.newBuilder("last_update_time_key_{"), '}');
        Map map = this.entries;
        long lastUpdateTime;
        synchronized (map) {
            // A key never given a time yields 0; a stored time that is not a decimal long throws
            // NumberFormatException. Example: setLastUpdateTime("tok", 1700) then
            // getLastUpdateTime("tok") returns 1700.
            lastUpdateTime = Long.parseLong((String) map.getOrDefault(timeKey, "0"));
        }
        return lastUpdateTime;
    }

    @Override
    public String get(String key) {
        Preconditions2.checkArg(key, 0);
        String tag = "AppMemSecureStore";
        // An empty key is logged and answered with null without touching the map.
        if (key.length() == 0) {
            Logger2.logErrorMessage(tag, "Key should not be null or empty");
            return null;
        }
        Map map = this.entries;
        synchronized (map) {
            key = ValueHelpers.stringFromMap(key, map);
        }
        return key;
    }

    @Override
    public void remove(String key) {
        Preconditions2.checkArg(key, 0);
        Map map = this.entries;
        synchronized (map) {
            map.remove(key);
            // Removing the derived time key too keeps getLastUpdateTime at 0 for a removed key
            // instead of returning a stale time.
            map.remove(HelperCalls.appendAndFinish(key, HelperCalls.newBuilder("last_update_time_key_{"), '}'));
        }
    }

    @Override
    public void put(String key, String value) {
        Preconditions2.checkArgs(key, value);
        String tag = "AppMemSecureStore";
        // An empty key or value is logged and dropped rather than stored; the caller gets no
        // signal.
        if (key.length() == 0) {
            Logger2.logErrorMessage(tag, "Key should not be empty");
        } else if (value.length() == 0) {
            Logger2.logErrorMessage(tag, "Value should not be empty");
        } else {
            Map map = this.entries;
            synchronized (map) {
                map.put(key, value);
            }
        }
    }

    @Override
    public void setLastUpdateTime(String key, long time) {
        Preconditions2.checkArg(key, 0);
        // For key "tok" the time goes under the derived key for "tok" as the decimal string of
        // time, e.g. "1700".
        String timeKey = HelperCalls.appendAndFinish(key, HelperCalls.newBuilder("last_update_time_key_{"), '}');
        String timeValue = String.valueOf(time);
        Map map = this.entries;
        synchronized (map) {
            map.put(timeKey, timeValue);
        }
    }
}
