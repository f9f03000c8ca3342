package app.assistant;

/**
 * The start of a map: key and value wire types (0 when the form does not carry them) and size
 * (-1 when it does not carry it).
 */
public final class MapHeader {
    public final byte keyType;
    public final byte valueType;
    public final int size;

    public MapHeader(byte keyType, byte valueType, int size) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.size = size;
    }
}
