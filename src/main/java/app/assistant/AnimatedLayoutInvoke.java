/*
 * Two-argument callback that starts an animation on a stored modifier with a stored spec, delay,
 * duration and frame count, then returns Unit. The kind value chosen at construction picks the
 * call: kind 0 runs the repeated variant, and every other kind runs the single one.
 */
package app.assistant;

import kotlin.Unit;

public final class AnimatedLayoutInvoke extends FunctionBase implements BinaryAction {
    public final Object target;
    public final float delay;
    public final int durationMs;
    public final int frameCount;
    public final Object spec;
    /**
     * Selects the animation call in invoke: 0 for the repeated call, any other value for the
     * single call.
     */
    public final int kind;

    public AnimatedLayoutInvoke(Modifier2 modifier2, AnimationSpec animationSpec, float delay, int durationMs, int frameCount, int kind) {
        this.kind = kind;
        this.spec = animationSpec;
        this.target = modifier2;
        this.delay = delay;
        this.durationMs = durationMs;
        this.frameCount = frameCount;
        super(2);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        switch (this.kind) {
            default: {
                Composer composer = MiscUtils.castToTracker(object, object2);
                // The millisecond count is turned into a duration by DurationMapper before it
                // reaches the runner.
                AnimationRunner.startAnimation(composer, (Modifier2)this.target, (AnimationSpec)this.spec, this.delay, DurationMapper.toDuration(this.durationMs), this.frameCount);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        Composer composer = MiscUtils.castToTracker(object, object2);
        AnimationRunner.startAnimationRepeated(composer, (Modifier2)this.target, (AnimationSpec)this.spec, this.delay, DurationMapper.toDuration(this.durationMs), this.frameCount);
        return Unit.INSTANCE;
    }
}
