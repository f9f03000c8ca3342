package app.assistant;

import java.util.Map;
import java.util.WeakHashMap;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * The viewModelScope of the app's view models: one scope per model, made on first use, whose work
 * runs on the main thread (a failing child does not cancel the others) until {@link #clear}.
 */
public final class ListenerScopes {
    private static final Map<Object, ModelScope> scopes = new WeakHashMap<>();

    private ListenerScopes() {
    }

    public static synchronized ScopeHandle scopeOf(Object model) {
        ModelScope scope = scopes.get(model);
        if (scope == null) {
            scope = new ModelScope(SupervisorKt.SupervisorJob(null).plus(MainLooperDispatcher.INSTANCE));
            scopes.put(model, scope);
        }
        return scope;
    }

    /** Same as {@link #scopeOf}. */
    public static ScopeHandle forState(Object model) {
        return scopeOf(model);
    }

    /** Cancels the model's work (ViewModel.onCleared); a later use makes a new scope. */
    public static void clear(Object model) {
        ModelScope scope;
        synchronized (ListenerScopes.class) {
            scope = scopes.remove(model);
        }
        if (scope != null) {
            CoroutineScopeKt.cancel(scope, null);
        }
    }

    static final class ModelScope implements ScopeHandle {
        private final CoroutineContext context;

        ModelScope(CoroutineContext context) {
            this.context = context;
        }

        @Override
        public CoroutineContext getCoroutineContext() {
            return context;
        }
    }
}
