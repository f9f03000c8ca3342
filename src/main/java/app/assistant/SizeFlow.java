package app.assistant;

/**
 * The scaling of content that enters or exits (Compose's Scale): the scale it starts from
 * (entering) or ends at (exiting), about transformOrigin (a packed {@link ColorConstants} value),
 * animated by animationSpec. Kept in {@link SpecHolder#scale}.
 */
public final class SizeFlow {
    public final Object animationSpec;
    public final float scale;
    public final long transformOrigin;

    public SizeFlow(Object animationSpec, float scale, long transformOrigin) {
        this.animationSpec = animationSpec;
        this.scale = scale;
        this.transformOrigin = transformOrigin;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SizeFlow)) {
            return false;
        }
        SizeFlow that = (SizeFlow) other;
        return Float.compare(scale, that.scale) == 0 && transformOrigin == that.transformOrigin
                && Preconditions2.areEqual(animationSpec, that.animationSpec);
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(scale);
        result = result * 31 + Long.hashCode(transformOrigin);
        return result * 31 + (animationSpec == null ? 0 : animationSpec.hashCode());
    }
}
