package app.assistant;

/** What an app function returns: the value's type (null when not declared) and a description. */
public final class ResponseMetadata {
    public final DataTypeMetadata valueType;
    public final String description;

    public ResponseMetadata(DataTypeMetadata valueType, String description) {
        this.valueType = valueType;
        this.description = description;
    }
}
