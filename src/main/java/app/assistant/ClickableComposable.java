/*
 * Builds a clickable modifier chain during composition. When enabled, it reads the colors from
 * ClickableIndication.LocalIndicationSpecs and hands them to ClickableIndication.indicationFor. It
 * then appends a ClickableElementNode carrying the stored click settings and wraps the result with
 * ComposedModifiers.composed around a ClickableEventNode. ClickableRememberComposable creates it
 * with the values it captures.
 */
package app.assistant;

public final class ClickableComposable extends FunctionBase implements TernaryFunction {
    public final boolean $enabled;
    public final InteractionSource $interactionSource;
    public final Shape $shape;
    public final String $onClickLabel;
    public final Role $role;
    public final FloatSupplier $onClick;

    /**
     * Arguments arrive in a different order from the fields: str becomes the click label and z the
     * enabled flag. super(3) matches the three-argument combine3.
     */
    public ClickableComposable(InteractionSource interactionSource, Shape shape, Role role, String str, FloatSupplier floatSupplier, boolean z) {
        super(3);
        this.$enabled = z;
        this.$interactionSource = interactionSource;
        this.$shape = shape;
        this.$onClickLabel = str;
        this.$role = role;
        this.$onClick = floatSupplier;
    }

    @Override
    public final Object combine3(Object obj, Object obj2, Object obj3) {
        Composer composer = MiscUtils.castToTracker(obj2, obj3);
        composer.startReplaceableGroup(-380981799);
        boolean enabled = this.$enabled;
        // Stays null when disabled, so indicationFor then receives no colors and passes a null
        // indication color.
        CheckboxColors checkboxColors = null;
        ComposerImpl composerImpl;
        if (!enabled) {
            composer.startReplaceableGroup(-1212813690);
            composerImpl = (ComposerImpl) composer;
        } else {
            composer.startReplaceableGroup(1346351646);
            CompositionLocal local = ClickableIndication.LocalIndicationSpecs;
            composerImpl = (ComposerImpl) composer;
            checkboxColors = ((CheckboxState) ComposerImpl.consume(composerImpl, local)).colors;
        }
        // Closes whichever inner group the branch opened; the outer group opened above is closed
        // separately just before returning.
        ComposerImpl.end(composerImpl, false);
        NullChecks.checkNotNullAt(Modifier2.Companion, 0);
        // The chain starts from ClickableBase.INSTANCE rather than from the modifier passed in
        // obj, which is not read.
        Modifier2 modifier2IndicationFor = ClickableBase.INSTANCE.then(ClickableIndication.indicationFor(this.$interactionSource, this.$shape, checkboxColors));
        InteractionSource interactionSource = this.$interactionSource;
        boolean enabled1 = this.$enabled;
        String onClickLabel = this.$onClickLabel;
        Role role = this.$role;
        FloatSupplier onClick = this.$onClick;
        Modifier2 modifier2ThenInternal = modifier2IndicationFor.then(new ClickableElementNode(interactionSource, role, onClickLabel, onClick, enabled1));
        NullChecks.checkNotNullAt(modifier2ThenInternal, 0);
        Modifier2 modifier2CombinedClickable = ComposedModifiers.composed(modifier2ThenInternal, ComposedFunctions.NoInspectorInfo, new ClickableEventNode(enabled1));
        ComposerImpl.end(composerImpl, false);
        return modifier2CombinedClickable;
    }
}
