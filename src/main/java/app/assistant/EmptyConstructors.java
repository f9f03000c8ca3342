package app.assistant;

/**
 * Neither constructor stores any state, so both produce equivalent instances.
 */
public final class EmptyConstructors {
    public EmptyConstructors() {}

    // The argument is ignored.
    public EmptyConstructors(int i) {}
}
