package app.assistant;

/** The result of laying out texts: the resolved text and the constraints it was laid out in. */
public interface TextMeasureResult {
    ResolvedText getText();

    long getConstraints();
}
