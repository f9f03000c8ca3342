/*
 * BaseGate subclass whose two constructors both pass 0 up, ignoring the int argument.
 */
package app.assistant;

public final class StubTimer extends BaseGate {
    public StubTimer() {
        super(0);
    }

    public StubTimer(final int i) {
        super(0);
    }
}
