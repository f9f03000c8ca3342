package app.assistant;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.TargetBasedAnimation;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import java.util.Objects;

/**
 * One value of a transition (Compose's Transition.TransitionAnimationState): it runs from where it
 * is to the target value of the transition's target state by its spec, and rests at the target.
 */
public final class TransitionAnimation implements StateHolder, State<Object> {
    private final TwoWayConverter<Object, ?> converter;
    private final MutableState<Object> value;
    private Object targetValue;
    private Object spec;
    private TargetBasedAnimation<Object, ?> animation;
    private long startNanos = Long.MIN_VALUE;

    @SuppressWarnings("unchecked")
    public TransitionAnimation(Object initialValue, Object targetValue, Object spec, TwoWayConverter<?, ?> converter) {
        this.converter = (TwoWayConverter<Object, ?>) converter;
        this.value = SnapshotStateKt.mutableStateOf(initialValue, SnapshotStateKt.structuralEqualityPolicy());
        this.targetValue = initialValue;
        this.spec = spec;
        updateTarget(targetValue, spec);
    }

    /** Aims at target with spec; a new target starts a run from the value shown now. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void updateTarget(Object target, Object spec) {
        this.spec = spec;
        if (Objects.equals(targetValue, target)) {
            return;
        }
        targetValue = target;
        Object from = value.getValue();
        if (Objects.equals(from, target) || !(spec instanceof FiniteAnimationSpec)) {
            animation = null;
            value.setValue(target);
            return;
        }
        animation = new TargetBasedAnimation((FiniteAnimationSpec) spec, converter, from, target, null);
        startNanos = Long.MIN_VALUE;
    }

    /** Moves the value to where its run is at frameNanos; true while the run goes on. */
    public boolean onFrame(long frameNanos) {
        TargetBasedAnimation<Object, ?> running = animation;
        if (running == null) {
            return false;
        }
        if (startNanos == Long.MIN_VALUE) {
            startNanos = frameNanos;
        }
        long playTime = frameNanos - startNanos;
        if (playTime >= running.getDurationNanos()) {
            finish();
            return false;
        }
        value.setValue(running.getValueFromNanos(playTime));
        return true;
    }

    /** Ends the run at the target value. */
    public void finish() {
        animation = null;
        value.setValue(targetValue);
    }

    public boolean isRunning() {
        return animation != null;
    }

    @Override
    public Object getValue() {
        return value.getValue();
    }
}
