package app.assistant;

/**
 * The shader of a scrolled body's fading edge: the gradient stops over the last fadeLength pixels
 * of an area of size (packed floats), for the body whose scroll brushSource holds.
 */
public final class GradientShader {
    public final BrushSource brushSource;
    public final GradientStops stops;
    public final float fadeLength;
    public final long size;

    public GradientShader(BrushSource brushSource, GradientStops stops, float fadeLength, long size) {
        this.brushSource = brushSource;
        this.stops = stops;
        this.fadeLength = fadeLength;
        this.size = size;
    }
}
