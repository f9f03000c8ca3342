package shared;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The coroutine dispatcher for CPU work (Dispatchers.Default).
 */
public final class DispatcherDefaults {
    public static final CoroutineDispatcher SHARED = Dispatchers.getDefault();

    private DispatcherDefaults() {
    }
}
