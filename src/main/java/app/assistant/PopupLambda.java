/*
 * Restart block for PopupComposables.PopupContent that keeps the popup type, position provider,
 * outside-click callback, content, change mask and scrim flag. On invoke it takes the composer
 * from its two arguments and repeats the call with those values.
 */
package app.assistant;

import kotlin.Unit;

public final class PopupLambda extends FunctionBase implements BinaryAction {
    public final PositionProvider $alignment;
    public final PopupType $popupType;
    public final boolean $hasScrim;
    public final FloatSupplier $onClickOutside;
    public final BinaryAction $content;
    public final int $$changed;

    public PopupLambda(PopupType popupType, PositionProvider alignment, FloatSupplier onClickOutside, BinaryAction content, int changed, boolean hasScrim) {
        super(2);
        this.$alignment = alignment;
        this.$popupType = popupType;
        this.$hasScrim = hasScrim;
        this.$onClickOutside = onClickOutside;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = BoxedFlags.castToTracker(o, o1);
        // The stored change mask passes through DurationMapper.changedBits before PopupContent
        // receives it.
        PopupComposables.PopupContent(composer, this.$popupType, this.$alignment, this.$onClickOutside, this.$content, DurationMapper.changedBits(this.$$changed), this.$hasScrim);
        return Unit.INSTANCE;
    }
}
