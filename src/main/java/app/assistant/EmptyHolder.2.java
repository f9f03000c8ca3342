package app.assistant;

/**
 * Holds no state, and the int constructor ignores its argument.
 */
public final class EmptyHolder {
    public EmptyHolder() {
    }

    public EmptyHolder(int i) {
    }
}
