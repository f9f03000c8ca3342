package app.assistant;

import androidx.compose.ui.Alignment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The transition of animated content between states (Compose's AnimatedContentTransitionScopeImpl):
 * the state shown now, the measured size of each state's content (a state of a boxed size) in
 * {@link #stateMap}, and where content sits in the animated size ({@link #alignment}).
 */
public final class ContentTransitionScope {
    public final Map<Object, StateHolder> stateMap = new LinkedHashMap<>();
    public Alignment alignment;
    private Object currentState;

    public ContentTransitionScope(Object currentState, Alignment alignment) {
        this.currentState = currentState;
        this.alignment = alignment;
    }

    public Object currentState() {
        return currentState;
    }

    public void setCurrentState(Object state) {
        this.currentState = state;
    }
}
