package app.assistant;

/** A text layout without a line limit: the resolved text in fixed constraints. */
public final class TextResultImpl implements TextMeasureResult {
    public final ResolvedText text;
    public final long constraints;

    public TextResultImpl(ResolvedText text, long constraints) {
        this.text = text;
        this.constraints = constraints;
    }

    @Override
    public ResolvedText getText() {
        return text;
    }

    @Override
    public long getConstraints() {
        return constraints;
    }
}
