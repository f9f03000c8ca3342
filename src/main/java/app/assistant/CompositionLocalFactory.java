package app.assistant;

/** staticCompositionLocalOf: a composition local whose default the factory makes. */
public final class CompositionLocalFactory {
    private CompositionLocalFactory() {
    }

    public static CompositionLocal create(Object defaultFactory) {
        return new CompositionLocal(defaultFactory);
    }
}
