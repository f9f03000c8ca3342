package app.assistant;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Whether content is shown, as a transition between shown and hidden (Compose's
 * MutableTransitionState&lt;Boolean&gt;): {@link #_visible} is where it is going, the current state
 * where it is; the transition that shows the content moves the current state to the target when
 * it has run ({@link #settle()}).
 */
public final class VisibleState {
    public final MutableState<Object> _visible;
    private final MutableState<Object> current;

    public VisibleState(Boolean initial) {
        this._visible = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
        this.current = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
    }

    public Object currentState() {
        return current.getValue();
    }

    public Object targetState() {
        return _visible.getValue();
    }

    /** True when the current state is the target (no transition runs). */
    public boolean isIdle() {
        return Preconditions2.areEqual(current.getValue(), _visible.getValue());
    }

    /** The transition reached its target. */
    public void settle() {
        current.setValue(_visible.getValue());
    }
}
