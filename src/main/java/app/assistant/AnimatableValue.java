package app.assistant;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** A value animated towards targets (Compose's Animatable of an offset). */
public final class AnimatableValue {
    public PackedOffset value;

    public AnimatableValue(PackedOffset initial) {
        this.value = initial;
    }

    /**
     * Moves the value to target. No frame clock drives animations in this host, so it takes the
     * target at once.
     */
    public Object animateTo(PackedOffset target, Continuation continuation) {
        value = target;
        return Unit.INSTANCE;
    }
}
