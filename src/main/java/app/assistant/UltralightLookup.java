package app.assistant;

import android.content.Context;

/**
 * The app's component lookup for the injection runtime (Ultralight.getComponent): in a context's scope the
 * component of that context (ScopeRegistry), otherwise the app-wide one (AppScope).
 */
public final class UltralightLookup {
    private UltralightLookup() {
    }

    public static Object get(int key, Object scope) {
        if (scope instanceof ContextualScope) {
            Context context = ((ContextualScope) scope).getContext();
            if (context != null && context != AppContext.getApplication() && context != AppContext.get()) {
                return ScopeRegistry.getOrCreate(context, key);
            }
        }
        return AppScope.getOrCreate(key);
    }
}
