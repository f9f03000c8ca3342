package app.assistant;

/** A text measurer bounded by a number of lines (SizedTextLayoutPolicy). */
public interface SizedTextMeasurer extends TextLayoutMeasurer {
    SizedTextResult layoutInternal(DialogMarker texts);
}
