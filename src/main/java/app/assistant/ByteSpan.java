package app.assistant;

/**
 * A range of ints from start to end, both inclusive (Kotlin's IntRange). Empty ranges are all
 * equal.
 */
public final class ByteSpan extends ByteSpanStart {
    public static final ByteSpan EMPTY = new ByteSpan(1, 0);

    public ByteSpan(int start, int end) {
        super(start, end);
    }

    public boolean contains(int value) {
        return this.start <= value && value <= this.end;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ByteSpan)) {
            return false;
        }
        ByteSpan that = (ByteSpan) other;
        return (isEmpty() && that.isEmpty()) || (this.start == that.start && this.end == that.end);
    }

    @Override
    public int hashCode() {
        return isEmpty() ? -1 : 31 * this.start + this.end;
    }

    @Override
    public String toString() {
        return this.start + ".." + this.end;
    }
}
