package app.assistant;

import android.content.Context;

/** A component of a context's scope, looked up (and made on first use) when get() is called. */
public final class InjectedLazy implements LoggerHolder {
    public final Context context;
    public final int key;

    public InjectedLazy(Context context, int key) {
        this.context = context;
        this.key = key;
    }

    @Override
    public Object get() {
        return ScopeRegistry.getOrCreate(context, key);
    }
}
