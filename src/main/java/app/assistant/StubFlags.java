/*
 * TraceSpanBase subclass with no state; both constructors are equivalent.
 */
package app.assistant;

public final class StubFlags extends TraceSpanBase {
    public StubFlags() {
    }

    public StubFlags(final int i) {
    }
}
