/*
 * Holds two shared defaults created once when the class loads: a composition local whose default
 * comes from IndexedLambda.of(25), and one DefaultEasingImpl instance.
 */
package app.assistant;

public abstract class DefaultAnimationSpecs {
    public static final CompositionLocal LocalBringIntoViewSpec;
    public static final DefaultEasing DefaultBringIntoViewSpec;

    static {
        IndexedLambda defaultFactory = IndexedLambda.of(25);
        LocalBringIntoViewSpec = new CompositionLocal(defaultFactory);
        DefaultBringIntoViewSpec = new DefaultEasingImpl();
    }
}
