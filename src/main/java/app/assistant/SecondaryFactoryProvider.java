package app.assistant;

import javax.inject.Provider;

/**
 * Gives the MobileConfig factory of config type 1; no factory is installed in this build, so it
 * gives null and the lookup fails as uninitialized.
 */
public final class SecondaryFactoryProvider implements Provider<Object> {
    public static final SecondaryFactoryProvider INSTANCE = new SecondaryFactoryProvider();

    @Override
    public Object get() {
        return null;
    }
}
