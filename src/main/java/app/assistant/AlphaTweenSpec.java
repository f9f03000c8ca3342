package app.assistant;

/**
 * An enter transition that fades content in (Compose's fadeIn): the alpha runs from
 * {@link #initialAlpha} to 1 by {@link #animationSpec}.
 */
public final class AlphaTweenSpec {
    public final Object animationSpec;
    public final float initialAlpha;

    public AlphaTweenSpec(Object animationSpec, float initialAlpha) {
        this.animationSpec = animationSpec;
        this.initialAlpha = initialAlpha;
    }

    @Override
    public String toString() {
        return "EnterTransition.Fade(initialAlpha=" + initialAlpha + ", animationSpec=" + animationSpec + ')';
    }
}
