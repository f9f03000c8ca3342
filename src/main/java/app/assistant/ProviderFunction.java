package app.assistant;

import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.MonotonicFrameClock;

/** Transitions of composables (Compose's updateTransition and Transition.animateValue). */
public final class ProviderFunction {
    private ProviderFunction() {
    }

    /**
     * The transition kept in the composer's next slot, made at the first pass with targetState as
     * its state and aimed at targetState on every pass.
     */
    public static TransitionStateHolder provideNamed(Composer composer, Object targetState, String label, int changed) {
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyMarker.EMPTY) {
            remembered = new TransitionStateHolder(targetState, label);
            composer.updateRememberedValue(remembered);
        }
        TransitionStateHolder transition = (TransitionStateHolder) remembered;
        boolean frames = composer instanceof ComposerImpl
                && ((ComposerImpl) composer).getApplyCoroutineContext().get(MonotonicFrameClock.Key) != null;
        transition.animateTo(composer, targetState, frames);
        return transition;
    }

    /**
     * A value of transition kept in the composer's next slot: it starts at initialValue and runs
     * by spec to targetValue, the value of the transition's target state.
     */
    public static TransitionAnimation provide(Object spec, TransitionStateHolder transition, TwoWayConverter<?, ?> converter,
            Composer composer, Object initialValue, Object targetValue) {
        Object remembered = composer.rememberedValue();
        TransitionAnimation animation;
        if (remembered == EmptyMarker.EMPTY) {
            animation = new TransitionAnimation(initialValue, targetValue, spec, converter);
            composer.updateRememberedValue(animation);
            transition.add(animation);
        } else {
            animation = (TransitionAnimation) remembered;
            animation.updateTarget(targetValue, spec);
        }
        if (!transition.hasFrames()) {
            // No frames come to run it: the value is at its target at once.
            animation.finish();
        }
        return animation;
    }
}
