package app.assistant;

/** A value arrived with another wire type than the one its field declares. */
public final class ThriftTypeMismatchException extends TException {
    public ThriftTypeMismatchException(String message) {
        super(message);
    }
}
