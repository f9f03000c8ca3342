package app.assistant;

/** Thrown when a request names a method index that its service does not have. */
public final class WrongMethodException extends RuntimeException {
    public WrongMethodException(String message) {
        super(message);
    }
}
