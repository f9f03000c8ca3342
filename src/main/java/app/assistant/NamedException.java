/*
 * HyperThriftException subtype that only forwards its message up.
 */
package app.assistant;

public final class NamedException extends HyperThriftException {
    public NamedException(final String message) {
        super(message);
    }
}
