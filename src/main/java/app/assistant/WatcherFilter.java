package app.assistant;

import kotlin.jvm.functions.Function1;

/** Keeps, of a text field's watchers, those that style the text ({@link TypefaceSetter}s). */
public final class WatcherFilter implements Function1<Object, Boolean> {
    public static final WatcherFilter INSTANCE = new WatcherFilter();

    @Override
    public Boolean invoke(Object watcher) {
        return watcher instanceof TypefaceSetter;
    }
}
