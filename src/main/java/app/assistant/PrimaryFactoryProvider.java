package app.assistant;

import javax.inject.Provider;

/**
 * Gives the MobileConfig factory of the ordinary config types; no factory is installed in this
 * build, so it gives null and the lookup fails as uninitialized.
 */
public final class PrimaryFactoryProvider implements Provider<Object> {
    public static final PrimaryFactoryProvider INSTANCE = new PrimaryFactoryProvider();

    @Override
    public Object get() {
        return null;
    }
}
