package app.assistant;

/** The transition a surface's shadow style animates with when the caller gives none. */
public final class ShadowStyleDefaults implements TransitionSpec {
    public static final ShadowStyleDefaults INSTANCE = new ShadowStyleDefaults();

    private ShadowStyleDefaults() {
    }
}
