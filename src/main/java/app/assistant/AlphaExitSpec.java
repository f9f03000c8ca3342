package app.assistant;

/**
 * An exit transition that fades content out (Compose's fadeOut): the alpha runs from 1 to
 * {@link #targetAlpha} by {@link #animationSpec}.
 */
public final class AlphaExitSpec {
    public final Object animationSpec;
    public final float targetAlpha;

    public AlphaExitSpec(Object animationSpec, float targetAlpha) {
        this.animationSpec = animationSpec;
        this.targetAlpha = targetAlpha;
    }

    @Override
    public String toString() {
        return "ExitTransition.Fade(targetAlpha=" + targetAlpha + ", animationSpec=" + animationSpec + ')';
    }
}
