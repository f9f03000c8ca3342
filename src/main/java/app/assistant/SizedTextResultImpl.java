package app.assistant;

/** A text layout of at most maxLines lines: the resolved text in fixed constraints. */
public final class SizedTextResultImpl implements SizedTextResult {
    public final ResolvedText text;
    public final int maxLines;
    public final long constraints;

    public SizedTextResultImpl(ResolvedText text, int maxLines, long constraints) {
        this.text = text;
        this.maxLines = maxLines;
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

    @Override
    public int getMaxLines() {
        return maxLines;
    }
}
