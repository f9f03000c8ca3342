package app.assistant;

/**
 * One shadow made from its four animated parts (kind 3): the offset's x and y (dp, packed into the
 * shadow's long), the blur radius and the spread.
 */
public final class AnimationLambda implements FloatSupplier {
    public final StateHolder offsetXAnimation;
    public final StateHolder spreadAnimation;
    public final StateHolder offsetYAnimation;
    public final StateHolder radiusAnimation;
    public final int kind;

    public AnimationLambda(StateHolder offsetXAnimation, StateHolder spreadAnimation, StateHolder offsetYAnimation, StateHolder radiusAnimation, int kind) {
        this.offsetXAnimation = offsetXAnimation;
        this.spreadAnimation = spreadAnimation;
        this.offsetYAnimation = offsetYAnimation;
        this.radiusAnimation = radiusAnimation;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        float x = ((Dp) offsetXAnimation.getValue()).value;
        float y = ((Dp) offsetYAnimation.getValue()).value;
        long offset = ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
        return new TimedOffset(((Dp) radiusAnimation.getValue()).value, ((Dp) spreadAnimation.getValue()).value, offset);
    }
}
