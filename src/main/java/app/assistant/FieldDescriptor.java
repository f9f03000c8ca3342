package app.assistant;

/**
 * One field of a struct type: its Thrift id, its position in the struct's field values
 * (HyperThriftBase), its name and its declared type.
 */
public final class FieldDescriptor {
    public final short id;
    public final int index;
    public final String fieldName;
    public final TypeDescriptor valueMetaData;

    public FieldDescriptor(short id, int index, String fieldName, TypeDescriptor valueMetaData) {
        this.id = id;
        this.index = index;
        this.fieldName = fieldName;
        this.valueMetaData = valueMetaData;
    }
}
