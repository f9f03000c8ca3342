/*
 * Gatekeeper implementation with no state; both constructors are equivalent.
 */
package app.assistant;

public final class StubPolicy implements Gatekeeper {
    public StubPolicy() {
    }

    public StubPolicy(final int i) {
    }
}
