package app.assistant;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;

/**
 * A tween (Compose's TweenSpec) built with the easing first: the animation runs durationMillis
 * after waiting delayMillis, shaped by easing. It animates exactly as the TweenSpec it wraps and
 * is equal to another ShadowOffset with the same three values.
 */
public final class ShadowOffset<T> implements DurationBasedAnimationSpec<T> {
    public final TweenSpec<T> tween;

    public ShadowOffset(Easing easing, int durationMillis, int delayMillis) {
        this.tween = new TweenSpec<>(durationMillis, delayMillis, easing);
    }

    public int getDurationMillis() {
        return tween.getDurationMillis();
    }

    public int getDelay() {
        return tween.getDelay();
    }

    public Easing getEasing() {
        return tween.getEasing();
    }

    @Override
    public <V extends AnimationVector> VectorizedDurationBasedAnimationSpec<V> vectorize(TwoWayConverter<T, V> converter) {
        return tween.vectorize(converter);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ShadowOffset && tween.equals(((ShadowOffset<?>) other).tween);
    }

    @Override
    public int hashCode() {
        return tween.hashCode();
    }
}
