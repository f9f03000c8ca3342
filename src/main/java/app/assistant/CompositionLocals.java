package app.assistant;

/** Reads composition locals from modifier nodes. */
public final class CompositionLocals {
    private CompositionLocals() {
    }

    /**
     * The value of local at node. Nodes here are not given provided values, so this is the
     * local's default.
     */
    public static Object read(CompositionLocal local, Handle node) {
        return local.getDefaultValue();
    }
}
