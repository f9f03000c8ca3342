package app.assistant;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Writes of a view model's state (a MutableStateFlow), as compiled Kotlin calls them:
 * {@code state.value = v} and {@code state.update { v }}.
 */
public final class MutableState2 {
    private MutableState2() {
    }

    public static void update(Object unused, Object value, MutableStateFlow state) {
        state.setValue(value);
    }

    public static void setValue(Object unused, Object value, MutableStateFlow state) {
        state.setValue(value);
    }
}
