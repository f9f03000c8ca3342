/*
 * Immutable pair of a start and an end index, checked when built, with equality and hashing over
 * both values.
 */
package app.assistant;

public final class IndexInterval {
    public final int end;
    public final int start;

    public IndexInterval(int start, int end) {
        super();
        this.start = start;
        this.end = end;
        // Fields are assigned before the checks, but a failed check throws, so no object escapes.
        // Start must be at least 0 and end at least start: (2, 2) is accepted, (3, 1) throws, and
        // (-1, 0) fails the start check first.
        if(start >= 0) {
            if(end >= start) {
                return;
            }

            throw ObjectFactories.illegalArgumentWith("end index greater than start");
        }

        throw ObjectFactories.illegalArgumentWith("negative start index");
    }

    @Override
    public final boolean equals(Object other) {
        boolean same = true;
        if(this == other) {
            return same;
        }

        if(!(other instanceof IndexInterval)) {
            return false;
        }

        if(this.start == ((IndexInterval)other).start) {
            if(this.end == ((IndexInterval)other).end) {
                return same;
            }

            return false;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // 31 * start + end; for example (2, 5) hashes to 67.
        return this.start * 0x1F + this.end;
    }

    @Override
    public final String toString() {
        return StringConcat.formatTwoInts("Interval(start=", ", end=", this.start, this.end);
    }
}
