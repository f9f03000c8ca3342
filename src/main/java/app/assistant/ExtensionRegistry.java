/*
 * Holds an extensions map and lazily picks one global registry. getGlobalInstance reads the
 * volatile globalInstance without locking and, when it is null, checks again under the class lock
 * so only one thread chooses the value. The choice is the result of calling getEmptyRegistry
 * reflectively on ProtobufRegistryLookup.registryClass, or EMPTY when that class is absent, the
 * call throws or it returns null. Later calls return the stored instance.
 */
package app.assistant;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistry {
    /**
     * Volatile so the unlocked fast-path read sees a registry fully published by the thread that
     * stored it.
     */
    public static volatile ExtensionRegistry globalInstance;
    public static final ExtensionRegistry EMPTY;
    public final Map extensions;


    static {
        final ExtensionRegistry empty;
        empty = new ExtensionRegistry(true);
        EMPTY = empty;
    }

    public ExtensionRegistry() {
        final Map hashMap = ObjectFactories.newHashMap();
        extensions = hashMap;
    }

    /**
     * The flag is not read; the map is Collections.emptyMap, which is immutable.
     */
    public ExtensionRegistry(final boolean b) {
        final Map emptyMap = Collections.emptyMap();
        extensions = emptyMap;
    }

    public static ExtensionRegistry getGlobalInstance() {
        final ExtensionDefaults defaults = ExtensionDefaults.INSTANCE;
        ExtensionRegistry emptyRegistry = ExtensionRegistry.globalInstance;
        if (emptyRegistry == null) {
            synchronized (ExtensionRegistry.class) {
                ExtensionRegistry current = ExtensionRegistry.globalInstance;
                if (current == null) {
                    final Class registryClass = ProtobufRegistryLookup.registryClass;
                    lookup:
                    {
                        //通过反射取得空注册表，失败时使用 EMPTY
                        if (registryClass != null) {
                            try {
                                current = (ExtensionRegistry) ObjectFactories.invokeMethod(null, registryClass.getDeclaredMethod("getEmptyRegistry"));
                                if (current != null) {
                                    break lookup;
                                }
                            } catch (Exception ex) {
                            }
                        }
                        current = ExtensionRegistry.EMPTY;
                    }
                    ExtensionRegistry.globalInstance = current;
                }
                return current;
            }
        }
        return emptyRegistry;
    }
}
