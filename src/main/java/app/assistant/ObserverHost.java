package app.assistant;

/**
 * A composition that records what its scopes read: {@link #observers} maps each value read to the
 * scope (or set of scopes) that read it, {@link #handlers} does the same for derived states.
 */
public class ObserverHost implements Event {
    public final ObjectSet observers = new ObjectSet();
    public final ObjectSet handlers = new ObjectSet();
}
