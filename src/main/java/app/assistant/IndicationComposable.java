/*
 * Wraps the incoming modifier with an indication and interaction handling during composition.
 * Depending on two flags it adds no indication, a scrim indication from the scrimColors of
 * LocalIndicationSpecs, or a shape-clipped indication built by ClickableIndication.indicationFor
 * from its colors. It then appends an InteractionSourceKey for the interaction source and wraps
 * everything with ComposedModifiers.composed around a ClickableEventNode.
 */
package app.assistant;

public final class IndicationComposable extends FunctionBase implements TernaryFunction {
    public final boolean $enabled;
    public final boolean $isScrimDisabled;
    public final InteractionSource $interactionSource;
    public final Shape $shape;

    /**
     * Both flags are fixed to true here, so with this constructor only the scrim branch runs and
     * $shape is never read.
     */
    public IndicationComposable(InteractionSource interactionSource, Shape shape) {
        super(3);
        this.$enabled = true;
        this.$isScrimDisabled = true;
        this.$interactionSource = interactionSource;
        this.$shape = shape;
    }

    @Override
    public final Object combine3(Object obj, Object obj2, Object obj3) {
        Modifier2 modifier2 = (Modifier2) obj;
        Composer composer = MiscUtils.castToTracker(obj2, obj3);
        NullChecks.checkNotNullAt(modifier2, 0);
        composer.startReplaceableGroup(823830948);
        ComposerImpl composerImpl;
        Modifier2 modifier2IndicationFor;
        // Each branch opens its own replaceable group and closes it before leaving, so the outer
        // group opened above can be closed at the end whichever branch ran.
        if (!this.$enabled) {
            composer.startReplaceableGroup(1769520499);
            composerImpl = (ComposerImpl) composer;
            ComposerImpl.end(composerImpl, false);
            // When disabled, Modifier2.Companion takes the place of an indication.
            modifier2IndicationFor = Modifier2.Companion;
        } else {
            if (this.$isScrimDisabled) {
                composer.startReplaceableGroup(1769523720);
                CompositionLocal local = ClickableIndication.LocalIndicationSpecs;
                composerImpl = (ComposerImpl) composer;
                CheckboxColors checkboxColors = ((CheckboxState) ComposerImpl.consume(composerImpl, local)).scrimColors;
                InteractionSource interactionSource = this.$interactionSource;
                NullChecks.checkNotNullAt(interactionSource, 1);
                ModifierCompanion modifierCompanion = Modifier2.Companion;
                // The scrim indication uses rippleColor, or null when no scrimColors are provided,
                // and gets no graphics layer for the shape.
                modifier2IndicationFor = IndicationModifiers.indication(checkboxColors != null ? checkboxColors.rippleColor : null, interactionSource, modifierCompanion);
            } else {
                composer.startReplaceableGroup(1769526607);
                CompositionLocal local = ClickableIndication.LocalIndicationSpecs;
                composerImpl = (ComposerImpl) composer;
                CheckboxColors checkboxColors = ((CheckboxState) ComposerImpl.consume(composerImpl, local)).colors;
                modifier2IndicationFor = ClickableIndication.indicationFor(this.$interactionSource, this.$shape, checkboxColors);
            }
            ComposerImpl.end(composerImpl, false);
        }
        Modifier2 modifier2WithIndication = modifier2.then(modifier2IndicationFor);
        InteractionSource interactionSource = this.$interactionSource;
        // The incoming modifier comes first, then the indication, then the key built from the
        // interaction source.
        Modifier2 modifier2ThenInternal = modifier2WithIndication.then(new InteractionSourceKey(interactionSource));
        boolean enabled = this.$enabled;
        NullChecks.checkNotNullAt(modifier2ThenInternal, 0);
        Modifier2 modifier2CombinedClickable = ComposedModifiers.composed(modifier2ThenInternal, ComposedFunctions.NoInspectorInfo, new ClickableEventNode(enabled));
        ComposerImpl.end(composerImpl, false);
        return modifier2CombinedClickable;
    }
}
