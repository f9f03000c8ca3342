package app.assistant;

/** One parameter of a function: its name, whether the caller must pass it, and its type. */
public final class PropertySpec {
    public final String name;
    public final boolean isRequired;
    public final TypeMetadata dataType;

    public PropertySpec(String name, boolean isRequired, TypeMetadata dataType) {
        this.name = name;
        this.isRequired = isRequired;
        this.dataType = dataType;
    }
}
