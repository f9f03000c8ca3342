/*
 * Exposes one shared DEFAULT instance; neither constructor stores any state.
 */
package app.assistant;

public final class DefaultHolder2 {
    public static final DefaultHolder2 DEFAULT = new DefaultHolder2(0);

    public DefaultHolder2() {
    }

    public DefaultHolder2(int i) {
    }
}
