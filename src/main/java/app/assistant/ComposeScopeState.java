package app.assistant;

import java.util.Objects;

/** A transition between two states (Compose's Transition.Segment): from initial to target. */
public final class ComposeScopeState {
    private final Object initialState;
    private final Object targetState;

    public ComposeScopeState(Object initialState, Object targetState) {
        this.initialState = initialState;
        this.targetState = targetState;
    }

    public Object getStart() {
        return initialState;
    }

    public Object getEnd() {
        return targetState;
    }

    public Object currentState() {
        return initialState;
    }

    public Object targetState() {
        return targetState;
    }

    /** True when this runs from initial to target. */
    public boolean isTransitioningTo(Object initial, Object target) {
        return Objects.equals(initial, initialState) && Objects.equals(target, targetState);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ComposeScopeState && Objects.equals(initialState, ((ComposeScopeState) other).initialState)
                && Objects.equals(targetState, ((ComposeScopeState) other).targetState);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(initialState) * 31 + Objects.hashCode(targetState);
    }
}
