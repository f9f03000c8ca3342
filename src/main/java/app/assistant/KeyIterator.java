package app.assistant;

/** Iterates the keys of a BackingMap; remove removes the key's entry from the map. */
public final class KeyIterator extends AbstractTransformingIterator {
    public KeyIterator(BackingMap map) {
        super(map.entrySet().iterator());
    }
}
