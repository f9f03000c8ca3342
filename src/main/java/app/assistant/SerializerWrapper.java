package app.assistant;

/**
 * A Lazy over one value; kind says what get() gives. Kinds 0 and 11 (the performance loggers'
 * marker-name providers) give the value itself; kind 12 the writable database of a
 * DatabaseConnectionManager's connection.
 */
public final class SerializerWrapper implements Lazy {
    public final Object value;
    public final int kind;

    public SerializerWrapper(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
            case 11:
                return value;
            case 12:
                return ((DatabaseConnectionManager) value).connection.getWritableDatabase();
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
