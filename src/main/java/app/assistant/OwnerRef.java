package app.assistant;

/** The owner an IndexedOwner points into. */
public interface OwnerRef {
}
