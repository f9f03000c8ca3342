/*
 * Keeps a non-null Android Context together with a location store created from locationKey.
 */
package app.assistant;

import android.content.Context;

public final class AppContextHolder {
    public final Context context;
    public final ScopedProvider locationStore;

    public AppContextHolder(Context context) {
        Preconditions2.checkParameterNotNull(context, 0);
        this.context = context;
        this.locationStore = LazyValueFactory.createLazy(ContextKeys.locationKey);
    }
}
