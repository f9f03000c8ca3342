/*
 * Four named output-prefix variant constants, the kind ParametersFactory accepts, each holding its
 * name for toString. equals is not overridden, so two instances with the same name are still
 * distinct.
 */
package app.assistant;

public final class OutputPrefixVariant {
    public static final OutputPrefixVariant TINK =
            new OutputPrefixVariant("TINK");
    public static final OutputPrefixVariant CRUNCHY =
            new OutputPrefixVariant("CRUNCHY");
    public static final OutputPrefixVariant LEGACY =
            new OutputPrefixVariant("LEGACY");
    public static final OutputPrefixVariant NO_PREFIX =
            new OutputPrefixVariant("NO_PREFIX");
    public final String name;

    public OutputPrefixVariant(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }
}
