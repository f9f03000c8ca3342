package app.assistant;

/**
 * Providers of app-wide injected objects by their key (a ContextKeys id). The object is looked up in
 * the app scope on each get(); the scope builds it on the first lookup and keeps it.
 */
public final class LazyValueFactory {

    private LazyValueFactory() {
    }

    public static ScopedProvider create(int key) {
        return new ScopedProvider(new AppScopedLookup(key));
    }

    public static ScopedProvider createLazy(int key) {
        return create(key);
    }

    public static ScopedProvider forKey(int key) {
        return create(key);
    }

    public static ScopedProvider of(int key) {
        return create(key);
    }

    public static ScopedProvider provideValue(int key) {
        return create(key);
    }

    public static ScopedProvider provider(int key) {
        return create(key);
    }

    public static ScopedProvider scopedValue(int key) {
        return create(key);
    }

    /** Looks the key up in the app scope. */
    private static final class AppScopedLookup implements LoggerHolder {
        private final int key;

        AppScopedLookup(int key) {
            this.key = key;
        }

        @Override
        public Object get() {
            return AppScope.getOrCreate(key);
        }
    }
}
