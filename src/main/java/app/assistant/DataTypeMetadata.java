package app.assistant;

/**
 * The type of an app-function parameter or response value: a DataTypes code, whether the value
 * may be null, and for an object type the reference to its data type.
 */
public final class DataTypeMetadata {
    public final String dataTypeReference;
    public final int type;
    public final boolean isNullable;

    public DataTypeMetadata(String dataTypeReference, int type, boolean isNullable) {
        this.dataTypeReference = dataTypeReference;
        this.type = type;
        this.isNullable = isNullable;
    }
}
