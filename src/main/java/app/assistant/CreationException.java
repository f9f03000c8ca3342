package app.assistant;

/**
 * Thrown when a provided value cannot be created (ErrorThrower throws it with its message on
 * every get).
 */
public class CreationException extends RuntimeException {
    public CreationException(String message) {
        super(message);
    }
}
