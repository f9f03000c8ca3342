package app.assistant;

/** Lays out the given texts and returns the measured result (TextLayoutPolicy). */
public interface TextLayoutMeasurer {
    TextMeasureResult layout(DialogMarker texts);
}
