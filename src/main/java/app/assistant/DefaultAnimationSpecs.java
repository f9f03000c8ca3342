package app.assistant;

/**
 * Both are created once at class load and shared by every caller.
 */
public abstract class DefaultAnimationSpecs {
    public static final CompositionLocal defaultSpringSpec;
    public static final DefaultEasing defaultTweenSpec;

    static {
        IndexedLambda defaultFactory = IndexedLambda.of(25);
        defaultSpringSpec = new CompositionLocal(defaultFactory);
        defaultTweenSpec = new DefaultEasingImpl();
    }
}
