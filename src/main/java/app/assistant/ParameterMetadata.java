package app.assistant;

/** One parameter of an app function: its name, description, type and whether it is required. */
public final class ParameterMetadata {
    public final DataTypeMetadata dataType;
    public final String name;
    public final String description;
    public final boolean isRequired;

    public ParameterMetadata(DataTypeMetadata dataType, String name, String description, boolean isRequired) {
        this.dataType = dataType;
        this.name = name;
        this.description = description;
        this.isRequired = isRequired;
    }
}
