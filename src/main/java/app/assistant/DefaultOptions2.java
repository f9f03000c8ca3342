/*
 * Empty type; the int constructor discards its argument and calls the no-argument constructor.
 */
package app.assistant;

public final class DefaultOptions2 {
    public DefaultOptions2() {
    }

    public DefaultOptions2(int i) {
        this();
    }
}
