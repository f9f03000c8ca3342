package app.assistant;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.TargetBasedAnimation;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.Objects;

/**
 * One value animated from an initial to a target value by a spec (Compose's TransitionAnimationState
 * of an infinite transition): {@link #state} holds the value at the current play time.
 */
public final class RunningAnimation {
    public final MutableState<Object> state;
    private Object initialValue;
    private Object targetValue;
    private AnimationSpec<Object> spec;
    private final TwoWayConverter<Object, ?> converter;
    private TargetBasedAnimation<Object, ?> animation;

    @SuppressWarnings("unchecked")
    public RunningAnimation(Object initialValue, Object targetValue, AnimationSpec<?> spec, TwoWayConverter<?, ?> converter) {
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        this.spec = (AnimationSpec<Object>) spec;
        this.converter = (TwoWayConverter<Object, ?>) converter;
        this.state = SnapshotStateKt.mutableStateOf(initialValue, SnapshotStateKt.structuralEqualityPolicy());
        this.animation = build();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private TargetBasedAnimation<Object, ?> build() {
        return new TargetBasedAnimation(spec, converter, initialValue, targetValue, null);
    }

    /** Takes new values and spec; the animation starts over from the new values when any changed. */
    @SuppressWarnings("unchecked")
    public void updateValues(Object initialValue, Object targetValue, AnimationSpec<?> spec) {
        if (!Objects.equals(this.initialValue, initialValue) || !Objects.equals(this.targetValue, targetValue)
                || !Objects.equals(this.spec, spec)) {
            this.initialValue = initialValue;
            this.targetValue = targetValue;
            this.spec = (AnimationSpec<Object>) spec;
            this.animation = build();
            state.setValue(initialValue);
        }
    }

    /** Moves the value to where the animation is playTimeNanos after its start. */
    public void onPlayTime(long playTimeNanos) {
        state.setValue(animation.getValueFromNanos(playTimeNanos));
    }

    /** The value now, as a float. */
    public float floatValue() {
        return ((Number) state.getValue()).floatValue();
    }
}
