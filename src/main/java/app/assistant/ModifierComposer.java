package app.assistant;

/**
 * Turns a modifier into the one a layout node takes (Compose's materialize): each
 * {@link Composed} element is replaced by the modifier its factory makes at this point of the
 * composition, recursively; a chain without composed elements is returned as it is.
 */
public final class ModifierComposer {
    private static final int MATERIALIZE_KEY = 0x48ae8da7;

    private ModifierComposer() {
    }

    public static Modifier2 materialize(Composer composer, Modifier2 modifier) {
        if (modifier.all(element -> !(element instanceof Composed))) {
            return modifier;
        }
        composer.startReplaceableGroup(MATERIALIZE_KEY);
        Modifier2 result = (Modifier2) modifier.foldIn(Modifier2.Companion, (acc, element) -> {
            Modifier2 next = (Modifier2) element;
            if (element instanceof Composed) {
                Object made = ComposeCalls.invoke(((Composed) element).factory, Modifier2.Companion, composer, 0);
                next = materialize(composer, (Modifier2) made);
            }
            return ((Modifier2) acc).then(next);
        });
        composer.endReplaceableGroup();
        return result;
    }

    /** Same as {@link #materialize}. */
    public static Modifier2 composeModifier(Composer composer, Modifier2 modifier) {
        return materialize(composer, modifier);
    }

    /** Same as {@link #materialize}. */
    public static Modifier2 create(Composer composer, Modifier2 modifier) {
        return materialize(composer, modifier);
    }

    /**
     * An element made during composition (Compose's ComposedModifier): factory is a function
     * (modifier, composer, changed) returning the modifier that takes its place.
     */
    public static class Composed implements Modifier2.Element {
        public final Object inspectorInfo;
        public final Object factory;

        public Composed(Object inspectorInfo, Object factory) {
            this.inspectorInfo = inspectorInfo;
            this.factory = factory;
        }
    }
}
