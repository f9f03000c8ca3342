package app.assistant;

/** Something listeners are registered with and referred back to (ListenerSubscriber, WeakKeyedReference). */
public interface ReferenceOwner {
}
