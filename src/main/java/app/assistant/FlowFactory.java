package app.assistant;

/**
 * Builds the single-effect enter and exit transitions that MotionSpec chains (Compose's fadeIn,
 * scaleIn and fadeOut).
 */
public final class FlowFactory {
    private FlowFactory() {
    }

    /** Fades in from fully transparent. */
    public static SpecWrapperA offsetFlowOf(Object animationSpec) {
        return new SpecWrapperA(new SpecHolder(new FadeData(0.0f, animationSpec), null, null, null, Preconditions2.emptyEntryMap(), false));
    }

    /** Scales in from initialScale about transformOrigin (a packed ColorConstants value). */
    public static SpecWrapperA springFlowOf(Object animationSpec, float initialScale, long transformOrigin) {
        return new SpecWrapperA(new SpecHolder(null, null, null, new SizeFlow(animationSpec, initialScale, transformOrigin), Preconditions2.emptyEntryMap(), false));
    }

    /** Fades out to targetAlpha. */
    public static SpecWrapperB scaleFlowOf(Object animationSpec, float targetAlpha) {
        return new SpecWrapperB(new SpecHolder(new FadeData(targetAlpha, animationSpec), null, null, null, Preconditions2.emptyEntryMap(), false));
    }
}
