/*
 * Unchecked exception wrapping a cause, with mutable slots for a first and a last IOException.
 */
package app.assistant;

import java.io.IOException;

public final class MultiIOException extends RuntimeException {
    public IOException firstException;
    public IOException lastException;

    public MultiIOException(final Throwable cause) {
        super(cause);
    }
}
