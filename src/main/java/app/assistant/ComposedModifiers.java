package app.assistant;

/** Modifier.composed: an element the factory (modifier, composer, changed) makes during composition. */
public final class ComposedModifiers {
    private ComposedModifiers() {
    }

    public static Modifier2 composed(Modifier2 modifier, Object inspectorInfo, Object factory) {
        return modifier.then(new ModifierComposer.Composed(inspectorInfo, factory));
    }
}
