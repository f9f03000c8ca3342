package app.assistant;

/** The defaults of the protobuf extension registry lookup (ExtensionRegistry.getGlobalInstance). */
public final class ExtensionDefaults {
    public static final ExtensionDefaults INSTANCE = new ExtensionDefaults();

    private ExtensionDefaults() {
    }
}
