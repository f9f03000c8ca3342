/*
 * Performs one fling step by running delta through ScrollingLogic conversions and a decay offset
 * with argument 2, then returns the value ScrollingLogic.A00 computes from the consumed amount.
 */
package app.assistant;

import androidx.compose.foundation.gestures.ScrollingLogic;

public final class ScrollFlingBehavior implements FlingPerformer {
    public final FlingDecay flingDecay;
    public final ScrollingLogic scrollingLogic;

    public ScrollFlingBehavior(FlingDecay flingDecay, ScrollingLogic scrollingLogic) {
        this.scrollingLogic = scrollingLogic;
        this.flingDecay = flingDecay;
    }

    @Override
    public final float performFling(float delta) {
        // A zero delta skips this check, so only a nonzero delta can raise ScrollFlingException.
        if(Math.abs(delta) != 0f && !MiscUtils.unboxBoolean(this.scrollingLogic.A0B.invoke())) {
            throw new ScrollFlingException();
        }

        ScrollingLogic scrollingLogic = this.scrollingLogic;
        float consumed = scrollingLogic.A02(this.flingDecay.decayOffset(scrollingLogic.A05(scrollingLogic.A04(delta)), 2));
        return ScrollingLogic.A00(scrollingLogic, consumed, consumed);
    }
}
