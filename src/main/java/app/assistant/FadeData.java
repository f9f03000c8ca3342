package app.assistant;

/**
 * The fade of content that enters or exits (Compose's Fade): the alpha it starts from (entering)
 * or ends at (exiting), animated by animationSpec. Kept in {@link SpecHolder#fade}.
 */
public final class FadeData {
    public final float alpha;
    public final Object animationSpec;

    public FadeData(float alpha, Object animationSpec) {
        this.alpha = alpha;
        this.animationSpec = animationSpec;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FadeData)) {
            return false;
        }
        FadeData that = (FadeData) other;
        return Float.compare(alpha, that.alpha) == 0 && Preconditions2.areEqual(animationSpec, that.animationSpec);
    }

    @Override
    public int hashCode() {
        return Float.hashCode(alpha) * 31 + (animationSpec == null ? 0 : animationSpec.hashCode());
    }
}
