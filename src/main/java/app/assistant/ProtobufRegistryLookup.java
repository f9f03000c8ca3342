/*
 * Looks up a named class once at class load; registryClass stays null if the class cannot be
 * found.
 */
package app.assistant;

abstract public class ProtobufRegistryLookup {

    public static final Class registryClass;

    static {
        Class cls = null;
        try {

            cls = Class.forName("com.google.crypto.tink.shaded.protobuf.ExtensionRegistry");
        } catch (final ClassNotFoundException ex) {
        }
        registryClass = cls;
    }
}
