package app.assistant;

/** A progression of ints from start to end, both inclusive (Kotlin's IntProgression, step 1). */
public class ByteSpanStart {
    public final int start;
    public final int end;

    public ByteSpanStart(int start, int end) {
        this.start = start;
        this.end = end;
    }

    /** True when it holds no value: start is after end. */
    public boolean isEmpty() {
        return this.start > this.end;
    }
}
