package app.assistant;

/** The registry of the special (non-block, non-leaf) Garvoria element codes; ElementFactory checks it is loaded. */
public final class LeafRegistry {
    public static final LeafRegistry INSTANCE = new LeafRegistry();

    private LeafRegistry() {
    }
}
