/*
 * Replays PopupRenderer.renderPopup with a new composer. It passes the stored popup data, dismiss
 * callback, scrim colour and show flag, and maps the stored changed bits through
 * ChangedFlags.changedFlags.
 */
package app.assistant;

import kotlin.Unit;

public final class PopupOverlayLambda extends FunctionBase implements BinaryAction {
    public final long $scrimColor;
    public final FloatSupplier $onDismissed;
    public final PopupData $popupData;
    public final boolean $shouldShowPopups;
    public final int $$changed;

    public PopupOverlayLambda(PopupData popupData, FloatSupplier onDismissed, int changed, long scrimColor, boolean shouldShowPopups) {
        super(2);
        this.$scrimColor = scrimColor;
        this.$onDismissed = onDismissed;
        this.$popupData = popupData;
        this.$shouldShowPopups = shouldShowPopups;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object $changed) {
        Composer c0 = ComposeCalls.castToTracker(composer, $changed);
        FloatSupplier floatSupplier = this.$onDismissed;
        PopupData popupData = this.$popupData;
        int changedFlags = ChangedFlags.changedFlags(this.$$changed);
        long j = this.$scrimColor;
        boolean shouldShowPopups = this.$shouldShowPopups;
        // renderPopup takes the composer, popup data, dismiss callback, mapped flags, scrim colour
        // and show flag in that order, which differs from this constructor's order.
        PopupRenderer.renderPopup(c0, popupData, floatSupplier, changedFlags, j, shouldShowPopups);
        return Unit.INSTANCE;
    }
}
