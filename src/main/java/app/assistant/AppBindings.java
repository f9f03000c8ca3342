package app.assistant;

/** Providers of app-wide components (the same as LazyValueFactory.create). */
public final class AppBindings {
    private AppBindings() {
    }

    public static ScopedProvider get(int key) {
        return LazyValueFactory.create(key);
    }
}
