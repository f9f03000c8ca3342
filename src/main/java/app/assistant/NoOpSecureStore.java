/*
 * SecureStore that keeps nothing: writes are ignored, get returns null, keys is empty and every
 * update time is 0. Constructing it logs a warning that token caching is disabled.
 */
package app.assistant;

import java.util.Set;

public final class NoOpSecureStore implements SecureStore {
    public NoOpSecureStore() {
        Logger2.logWarnMessage("NoOpSecureStore", "Using NoOpSecureStore - token caching is disabled due to KeyStore failure");
    }

    @Override
    public void put(String key, String value) {
    }

    @Override
    public String get(String key) {
        return null;
    }

    @Override
    public void remove(String key) {
    }

    @Override
    public Set keys() {
        return EmptyCollections.EMPTY_SET;
    }

    @Override
    public long getLastUpdateTime(String key) {
        return 0;
    }

    @Override
    public void setLastUpdateTime(String key, long time) {
    }
}
