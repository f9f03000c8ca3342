package app.assistant;

/**
 * A declared Thrift type: the type code (2 bool, 3 byte, 4 double, 6 i16, 8 i32, 10 i64, 11
 * string, 12 struct, 13 map, 14 set, 15 list, 16 enum, 19 float, 20 binary), the struct's type
 * name for 12, and the element types of containers (keyType is a list's or set's element).
 */
public final class TypeDescriptor {
    public final byte type;
    public final String structName;
    public final TypeDescriptor keyType;
    public final TypeDescriptor valueType;

    public TypeDescriptor(byte type, String structName, TypeDescriptor keyType, TypeDescriptor valueType) {
        this.type = type;
        this.structName = structName;
        this.keyType = keyType;
        this.valueType = valueType;
    }

    public TypeDescriptor(byte type) {
        this(type, null, null, null);
    }
}
