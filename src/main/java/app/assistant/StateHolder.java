package app.assistant;

/**
 * A value that composables read (a State). The static helpers also read
 * {@code androidx.compose.runtime.State} objects, so a read inside composition is observed.
 */
public interface StateHolder {
    Object getValue();

    /** The current value of a StateHolder or androidx State; any other object is returned as is. */
    static Object valueOf(Object state) {
        if (state instanceof StateHolder) {
            return ((StateHolder) state).getValue();
        }
        if (state instanceof androidx.compose.runtime.State) {
            return ((androidx.compose.runtime.State<?>) state).getValue();
        }
        return state;
    }

    static Object currentValue(Object state) {
        return valueOf(state);
    }

    static Object unwrap(Object state) {
        return valueOf(state);
    }

    /** Passes a remembered value through unchanged. */
    static Object hold(Object value) {
        return value;
    }

    static float floatValue(StateHolder state) {
        return ((Number) state.getValue()).floatValue();
    }

    /** Writes value into a mutable state (androidx MutableState or a MutableStateHolder-like object). */
    static void update(Object unused, Object value, Object state) {
        if (state instanceof androidx.compose.runtime.MutableState) {
            ((androidx.compose.runtime.MutableState<Object>) state).setValue(value);
            return;
        }
        throw new IllegalArgumentException("Not a mutable state: " + state);
    }
}
