/*
 * Contract for a string key-value store with per-key last update times; INSTANCE exposes
 * DefaultHolder2.DEFAULT.
 */
package app.assistant;

import java.util.Set;

public interface SecureStore {
    public static final DefaultHolder2 INSTANCE = DefaultHolder2.DEFAULT;

    String get(String key);

    long getLastUpdateTime(String key);

    void put(String key, String value);

    void remove(String key);

    void setLastUpdateTime(String key, long time);

    Set keys();
}
