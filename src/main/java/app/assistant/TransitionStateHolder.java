package app.assistant;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

/**
 * A transition between states of a composable (Compose's updateTransition Transition): it shows
 * its current state, aims at {@link #valueState}, and its animations run to the target state's
 * values; when they all rest the current state becomes the target. {@link #visibleState} is true
 * while the transition is being sought (held at a fraction), which it never is here.
 * {@link #reads} gives the transition's segment (first) and target state (second).
 */
public final class TransitionStateHolder {
    /** Reads the transition's current state. */
    public static final class Producer {
        private final TransitionStateHolder transition;

        Producer(TransitionStateHolder transition) {
            this.transition = transition;
        }

        public Object produce() {
            return transition.currentState.getValue();
        }
    }

    /** A read of one of the transition's values: 0 the segment, 1 the target state. */
    private static final class Read implements kotlin.Lazy<Object> {
        private final TransitionStateHolder transition;
        private final int which;

        Read(TransitionStateHolder transition, int which) {
            this.transition = transition;
            this.which = which;
        }

        @Override
        public Object getValue() {
            return which == 0 ? transition.getSegment() : transition.valueState.getValue();
        }

        @Override
        public boolean isInitialized() {
            return true;
        }
    }

    public final String label;
    public final MutableState<Object> visibleState = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<Object> valueState;
    private final MutableState<Object> currentState;
    public final Producer producer = new Producer(this);
    public final LazyPair reads = new LazyPair(new Read(this, 0), new Read(this, 1));
    private final CopyOnWriteArrayList<TransitionAnimation> animations = new CopyOnWriteArrayList<>();
    private final Object frameLoop = FrameLoops.frames(this::onFrame);
    private boolean frames;

    public TransitionStateHolder(Object initialState, String label) {
        this.label = label;
        this.currentState = SnapshotStateKt.mutableStateOf(initialState, SnapshotStateKt.structuralEqualityPolicy());
        this.valueState = SnapshotStateKt.mutableStateOf(initialState, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** The transition's current state. */
    public static Object currentValueOf(TransitionStateHolder transition) {
        return transition.currentState.getValue();
    }

    /** From the current state to the target state. */
    public ComposeScopeState getSegment() {
        return new ComposeScopeState(currentState.getValue(), valueState.getValue());
    }

    public void add(TransitionAnimation animation) {
        animations.add(animation);
    }

    /** True when its animations run in frames (the composition has a frame clock). */
    public boolean hasFrames() {
        return frames;
    }

    /**
     * Aims at targetState. With a frame clock in the composition's context its animations run in
     * frames; without one they take their target values at once.
     */
    public void animateTo(Composer composer, Object targetState, boolean hasFrameClock) {
        frames = hasFrameClock;
        if (!Preconditions2.areEqual(valueState.getValue(), targetState)) {
            valueState.setValue(targetState);
        }
        if (hasFrameClock) {
            CommonHelpers.launchEffect(composer, frameLoop, this);
        }
        if (!hasFrameClock || animations.isEmpty()) {
            settle();
        }
    }

    /** Ends every run at its target; the target state becomes the current one. */
    private void settle() {
        for (TransitionAnimation animation : animations) {
            animation.finish();
        }
        if (!Preconditions2.areEqual(currentState.getValue(), valueState.getValue())) {
            currentState.setValue(valueState.getValue());
        }
    }

    private Unit onFrame(Long frameNanos) {
        boolean running = false;
        for (TransitionAnimation animation : animations) {
            running |= animation.onFrame(frameNanos);
        }
        if (!running && frames) {
            settle();
        }
        return Unit.INSTANCE;
    }
}
