package app.assistant;

import android.content.Context;

/** Providers of components in a context's scope (the same as LazyFactory2.create). */
public final class ContextBindings {
    private ContextBindings() {
    }

    public static ScopedProvider get(Context context, int key) {
        return LazyFactory2.create(context, key);
    }
}
