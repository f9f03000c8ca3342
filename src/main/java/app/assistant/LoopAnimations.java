package app.assistant;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.TwoWayConverter;

/** The animations of a {@link LoopingAnimator} (Compose's InfiniteTransition.animateValue). */
public final class LoopAnimations {
    private LoopAnimations() {
    }

    /**
     * A value that animator animates from initialValue to targetValue by spec, kept in the
     * composer's next slot; a later pass with other values or spec restarts it from them.
     */
    public static RunningAnimation animateValue(AnimationSpec<?> spec, LoopingAnimator animator, TwoWayConverter<?, ?> converter,
            Composer composer, Object initialValue, Object targetValue, int changed) {
        Object remembered = composer.rememberedValue();
        RunningAnimation animation;
        if (remembered == EmptyMarker.EMPTY) {
            animation = new RunningAnimation(initialValue, targetValue, spec, converter);
            composer.updateRememberedValue(animation);
            animator.add(animation);
        } else {
            animation = (RunningAnimation) remembered;
            animation.updateValues(initialValue, targetValue, spec);
        }
        return animation;
    }
}
