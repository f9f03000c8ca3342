package app.assistant;

/** Iterates the values of a BackingMap; remove removes the value's entry from the map. */
public final class ValueIterator extends AbstractTransformingIterator {
    public ValueIterator(BackingMap map) {
        super(map.entrySet().iterator());
    }
}
