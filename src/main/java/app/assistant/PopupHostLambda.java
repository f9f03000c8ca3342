/*
 * Replays PopupHost.showPopup with a new composer. It uses the alignment, animation, dismiss
 * callback, content, z group and scrim flag captured when the last composition ended. $$changed is
 * mapped through ChangedFlags.changedFlags and $$default is passed as stored.
 */
package app.assistant;

import kotlin.Unit;

public final class PopupHostLambda extends FunctionBase implements BinaryAction {
    public final Object $alignment;
    public final int $zGroup;
    public final boolean $hasScrim;
    public final FloatSupplier $onClickOutside;
    public final MotionSpec $popupAnimation;
    public final BinaryAction $content;
    public final int $$changed;
    public final int $$default;

    public PopupHostLambda(Object alignment, MotionSpec popupAnimation, FloatSupplier onClickOutside, BinaryAction content, int zGroup, int changed, int defaultFlags, boolean hasScrim) {
        super(2);
        this.$alignment = alignment;
        this.$zGroup = zGroup;
        this.$hasScrim = hasScrim;
        this.$onClickOutside = onClickOutside;
        this.$popupAnimation = popupAnimation;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object $changed) {
        Composer c0 = ComposeCalls.castToTracker(composer, $changed);
        // The field names differ from showPopup's parameter names: $onClickOutside feeds
        // onDismissed, $popupAnimation feeds animation and $hasScrim feeds enableScrim.
        PopupHost.showPopup(c0, this.$alignment, this.$popupAnimation, this.$onClickOutside, this.$content, this.$zGroup, ChangedFlags.changedFlags(this.$$changed), this.$$default, this.$hasScrim);
        return Unit.INSTANCE;
    }
}
