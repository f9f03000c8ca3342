package app.assistant;

/** The colour text is drawn in (Compose's TextForegroundStyle of a colour). */
public final class ForegroundStyle {
    public final long color;

    private ForegroundStyle(long color) {
        this.color = color;
    }

    /** The style of color (a Compose colour value). */
    public static ForegroundStyle of(long color) {
        return new ForegroundStyle(color);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ForegroundStyle && ((ForegroundStyle) other).color == color;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(color);
    }
}
