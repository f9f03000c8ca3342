/*
 * Builds a clickable modifier for a given shape and click handler, with clicking enabled and no
 * label or role. It obtains the interaction source through the composer and wraps a
 * ClickableComposable in ComposedModifiers.composed.
 */
package app.assistant;

public final class ClickableRememberComposable extends FunctionBase implements TernaryFunction {
    public final boolean $enabled;
    public final String $onClickLabel;
    public final Shape $shape;
    public final Role $role;
    public final FloatSupplier $onClick;

    /**
     * Only shape and onClick vary; the other three fields are fixed here.
     */
    public ClickableRememberComposable(Shape shape, FloatSupplier floatSupplier) {
        super(3);
        this.$enabled = true;
        this.$onClickLabel = null;
        this.$shape = shape;
        this.$role = null;
        this.$onClick = floatSupplier;
    }

    @Override
    public final Object combine3(Object obj, Object obj2, Object obj3) {
        Composer composer = MiscUtils.castToTracker(obj2, obj3);
        composer.startReplaceableGroup(376826122);
        ModifierCompanion modifierCompanion = Modifier2.Companion;
        // The interaction source is obtained through the composer on each run and handed to the
        // new ClickableComposable.
        InteractionSource interactionSource = (InteractionSource) StringUtil.rememberUpdatedInstance(composer);
        boolean enabled = this.$enabled;
        String str = this.$onClickLabel;
        Shape shape = this.$shape;
        Role role = this.$role;
        FloatSupplier onClick = this.$onClick;
        NullChecks.checkNotNullEach(modifierCompanion, interactionSource);
        NullChecks.checkNotNullVarargs(shape, 4, onClick);
        Modifier2 modifier2CombinedClickable = ComposedModifiers.composed(modifierCompanion, ComposedFunctions.NoInspectorInfo, new ClickableComposable(interactionSource, shape, role, str, onClick, enabled));
        ComposerImpl.endGroup(composer);
        return modifier2CombinedClickable;
    }
}
