/*
 * Checked exception that only wraps a cause.
 */
package app.assistant;

public final class WrappedException2 extends Exception {
    public WrappedException2(final Throwable cause) {
        super(cause);
    }
}
