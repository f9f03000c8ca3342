package app.assistant;

import kotlinx.coroutines.CoroutineScope;

/** The coroutine scope of a view model: its work runs there and ends when the model is cleared. */
public interface ScopeHandle extends CoroutineScope {
}
