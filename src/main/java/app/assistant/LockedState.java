/*
 * Pairs a mutable dirty flag with its own lock object from ObjectFactories.
 */
package app.assistant;

public final class LockedState {
    public boolean dirty;
    public final Object lock = ObjectFactories.newObject();
}
