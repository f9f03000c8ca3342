package app.assistant;

/** The modifier a layout node takes (Compose's materializeModifier): the same as {@link ModifierComposer}. */
public final class LayoutModifierHelper {
    private LayoutModifierHelper() {
    }

    public static Modifier2 compose(Composer composer, Modifier2 modifier) {
        return ModifierComposer.materialize(composer, modifier);
    }

    public static Modifier2 resolve(Composer composer, Modifier2 modifier) {
        return ModifierComposer.materialize(composer, modifier);
    }

    public static Modifier2 materialize(Composer composer, Modifier2 modifier) {
        return ModifierComposer.materialize(composer, modifier);
    }

    public static Modifier2 apply(Composer composer, Modifier2 modifier) {
        return ModifierComposer.materialize(composer, modifier);
    }
}
