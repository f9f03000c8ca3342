package app.assistant;

/** Factories of {@link ByteSpan}. */
public final class ByteSpans {
    private ByteSpans() {
    }

    /** The range from start up to but not including end (Kotlin's until); empty when end <= start. */
    public static ByteSpan subSpan(int start, int end) {
        if (end <= Integer.MIN_VALUE) {
            return ByteSpan.EMPTY;
        }
        return new ByteSpan(start, end - 1);
    }
}
