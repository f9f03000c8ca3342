package app.assistant;

import androidx.compose.runtime.MutableFloatState;

/** Holds a float state that a flow of numbers is collected into. */
public final class FloatStateHolder {
    public final MutableFloatState state;

    public FloatStateHolder(MutableFloatState state) {
        this.state = state;
    }
}
