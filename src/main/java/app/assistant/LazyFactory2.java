package app.assistant;

import android.content.Context;
import com.google.common.base.Optional;

/**
 * Providers of injected objects scoped to a Context (a service or an activity), by their key (a
 * ContextKeys id). The object is looked up in that context's scope on each get(); the scope builds
 * it on the first lookup and keeps it for the context.
 */
public final class LazyFactory2 {

    private LazyFactory2() {
    }

    public static ScopedProvider create(Context context, int key) {
        return new ScopedProvider(new ContextScopedLookup(context, key));
    }

    public static ScopedProvider createLazyWithContext(Context context, int key) {
        return create(context, key);
    }

    public static ScopedProvider createProvider(Context context, int key) {
        return create(context, key);
    }

    public static ScopedProvider of(Context context, int key) {
        return create(context, key);
    }

    public static ScopedProvider provide(Context context, int key) {
        return create(context, key);
    }

    public static ScopedProvider provideScoped(Context context, int key) {
        return create(context, key);
    }

    public static ScopedProvider scopedInContext(Context context, int key) {
        return create(context, key);
    }

    /** The object for key in the context's scope, looked up now; absent when the scope has none. */
    public static Optional provideOptional(Context context, int key) {
        return Optional.fromNullable(ScopeRegistry.getOrCreate(context, key));
    }

    public static Optional optionalInContext(Context context, int key) {
        return provideOptional(context, key);
    }

    /** Looks the key up in the context's scope. */
    private static final class ContextScopedLookup implements LoggerHolder {
        private final Context context;
        private final int key;

        ContextScopedLookup(Context context, int key) {
            this.context = context;
            this.key = key;
        }

        @Override
        public Object get() {
            return ScopeRegistry.getOrCreate(context, key);
        }
    }
}
