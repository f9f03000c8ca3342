/*
 * Process-wide registry mapping a parameters class to its KeyCreator, with registration
 * synchronized on the instance. Registering a class again succeeds only when the new creator
 * equals the stored one; a different creator raises GeneralSecurityException and leaves the map
 * unchanged.
 */
package app.assistant;

import java.security.GeneralSecurityException;
import java.util.Map;

public final class KeyCreatorRegistry {
    public static final KeyCreatorRegistry INSTANCE = new KeyCreatorRegistry();
    public final Map creators = ObjectFactories.newHashMap();

    public final synchronized void registerCreator(KeyCreator creator, Class parametersClass) throws GeneralSecurityException {
        Map map = creators;
        KeyCreator existing = (KeyCreator) map.get(parametersClass);
        if (existing == null || existing.equals(creator)) {
            map.put(parametersClass, creator);
            return;
        }
        throw ObjectFactories.generalSecurityError("Different key creator for parameters class already inserted");
    }
}
