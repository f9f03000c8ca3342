/*
 * Holds every argument of one ClickableKt.clickableInternal call so the call can be replayed later
 * with the same values. Its two-argument invoke turns its arguments into a Composer through
 * MiscUtils.castToTracker and passes the stored fields back in the callee's own parameter order.
 * Both change-flag words go through DurationMapper on the way, and invoke returns Unit. The object
 * keeps no state beyond these final fields, so each invocation repeats the same call against
 * whichever composer it is given.
 */
package app.assistant;

import kotlin.Unit;

public final class ClickableButtonLambda extends FunctionBase implements BinaryAction {
    public final PaintBrush $brush;
    public final Modifier2 $modifier;
    public final float $backgroundAlpha;
    public final float $contentAlpha;
    public final Shape $shape;
    public final PopupLayoutSpec $contentPadding;
    public final LongPressCallback $shadowStyle;
    public final boolean $enabled;
    public final FloatSupplier $onClick;
    public final FloatSupplier $onLongClick;
    public final String $clickLabel;
    public final String $longClickLabel;
    public final Role $role;
    public final CheckboxColors $indication;
    public final InteractionSource $interactionSource;
    public final TernaryFunction $content;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * Constructor parameters are not in field order: the interaction source comes first, the two
     * floats follow the content lambda, and the enabled flag comes last. Check each position when
     * adding or moving an argument.
     */
    public ClickableButtonLambda(InteractionSource interactionSource, PopupLayoutSpec popupLayoutSpec, Modifier2 modifier2, PaintBrush brush, Shape shape, Role role, LongPressCallback longPressCallback, CheckboxColors checkboxColors, String str, String str2, FloatSupplier floatSupplier, FloatSupplier floatSupplier2, TernaryFunction ternaryFunction2, float f, float f2, int i, int i2, int i3, boolean z) {
        super(2);
        this.$brush = brush;
        this.$modifier = modifier2;
        this.$backgroundAlpha = f;
        this.$contentAlpha = f2;
        this.$shape = shape;
        this.$contentPadding = popupLayoutSpec;
        this.$shadowStyle = longPressCallback;
        this.$enabled = z;
        this.$onClick = floatSupplier;
        this.$onLongClick = floatSupplier2;
        this.$clickLabel = str;
        this.$longClickLabel = str2;
        this.$role = role;
        this.$indication = checkboxColors;
        this.$interactionSource = interactionSource;
        this.$content = ternaryFunction2;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$default = i3;
    }

    @Override // X.BinaryAction
    public final Object invoke(Object obj, Object obj2) {
        Composer castToTracker = MiscUtils.castToTracker(obj, obj2);
        // The low and high change words are rewritten by DurationMapper before the call, while
        // $$default is passed exactly as stored.
        ClickableKt.clickableInternal(this.$interactionSource, this.$contentPadding, castToTracker, this.$modifier, this.$brush, this.$shape, this.$role, this.$shadowStyle, this.$indication, this.$clickLabel, this.$longClickLabel, this.$onClick, this.$onLongClick, this.$content, this.$backgroundAlpha, this.$contentAlpha, DurationMapper.updateFlags(this.$$changed), DurationMapper.updateHighFlags(this.$$changed1), this.$$default, this.$enabled);
        return Unit.INSTANCE;
    }
}
