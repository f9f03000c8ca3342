package app.assistant;

/** Builds the fade transitions of animated content (Compose's fadeIn and fadeOut). */
public final class SpecFactories {
    private SpecFactories() {
    }

    /** Fades in from fully transparent by animationSpec. */
    public static AlphaTweenSpec enterTransition(Object animationSpec) {
        return new AlphaTweenSpec(animationSpec, 0f);
    }

    /** Fades out to targetAlpha by animationSpec. */
    public static AlphaExitSpec exitTransition(Object animationSpec, float targetAlpha) {
        return new AlphaExitSpec(animationSpec, targetAlpha);
    }
}
