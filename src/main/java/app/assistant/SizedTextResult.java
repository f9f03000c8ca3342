package app.assistant;

/** A text layout result bounded by a number of lines. */
public interface SizedTextResult extends TextMeasureResult {
    int getMaxLines();
}
