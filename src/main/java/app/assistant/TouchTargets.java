package app.assistant;

/**
 * The least size an interactive element takes so that it is easy to touch (Compose's
 * LocalMinimumInteractiveComponentSize): 48dp unless provided otherwise.
 */
public final class TouchTargets {
    public static final CompositionLocal LOCAL = new CompositionLocal(new TouchTargets(48.0F));

    /** The size in dp. */
    public final float size;

    public TouchTargets(float size) {
        this.size = size;
    }

    public static TouchTargets current(Composer composer) {
        return (TouchTargets) composer.consume(LOCAL);
    }
}
