/*
 * Replays GarvoriaContent.showGarvoriaContent with a new composer. The stored modifier, payload
 * and default bits are passed unchanged, and the stored changed bits are passed through
 * ChangedFlags.changedFlags.
 */
package app.assistant;

import kotlin.Unit;

/**
 * Restart block for GarvoriaContent.showGarvoriaContent that holds the last modifier, payload and flags.
 */
public final class GarvoriaContentLambda extends FunctionBase implements BinaryAction {
    public final String $garvoriaPayload;
    public final Modifier2 $modifier;
    public final int $$changed;
    public final int $$default;

    public GarvoriaContentLambda(Modifier2 modifier, String garvoriaPayload, int changed, int defaultFlags) {
        super(2);
        this.$garvoriaPayload = garvoriaPayload;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer c0 = ComposeCalls.castToTracker($composer, $changed);
        // showGarvoriaContent takes the composer first, then the modifier and the payload, an
        // order that differs from this constructor's.
        GarvoriaContent.showGarvoriaContent(c0, this.$modifier, this.$garvoriaPayload, ChangedFlags.changedFlags(this.$$changed), this.$$default);
        return Unit.INSTANCE;
    }
}
