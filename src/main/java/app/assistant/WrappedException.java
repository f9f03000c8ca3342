/*
 * Unchecked exception that wraps a cause, with or without its own message.
 */
package app.assistant;

public final class WrappedException extends RuntimeException {
    public WrappedException(String str, Throwable th) {
        super(str, th);
    }

    public WrappedException(Throwable th) {
        super(th);
    }
}
