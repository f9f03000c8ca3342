package shared;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The coroutine dispatcher for blocking work (Dispatchers.IO), which the app functions run their
 * calls on.
 */
public final class DispatcherHolder {
    public static final CoroutineDispatcher INSTANCE = Dispatchers.getIO();

    private DispatcherHolder() {
    }
}
