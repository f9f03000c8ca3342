/*
 * BaseMessage subclass with no state; both constructors are equivalent.
 */
package app.assistant;

public final class Placeholder5 extends BaseMessage {
    public Placeholder5() {
    }

    public Placeholder5(final int i) {
    }
}
