package app.assistant;

/**
 * A composition local that holds an owner (of view models, of a lifecycle, of saved state), with
 * no default: reading it where nothing provides one gives null.
 */
public abstract class OwnerLocal {
    public final CompositionLocal local = new CompositionLocal(null);

    /** The value that provides owner to the content below. */
    public ProvidedValue entryFor(Object owner) {
        return local.provides(owner);
    }

    /** The owner provided at the composer's position, or null. */
    public Object currentOwner(Composer composer) {
        return local.getCurrent(composer);
    }
}
