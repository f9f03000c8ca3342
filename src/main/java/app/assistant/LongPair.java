/*
 * Immutable holder for two longs with equality on both fields. hashCode folds first through
 * CommonHelpers.hashLong and then combines it with second through ValueHelpers.hashLong, so equal
 * pairs hash equally.
 */
package app.assistant;

public final class LongPair extends AccessConfigBase {
    public final long first;
    public final long second;

    public LongPair(long first, long second) {
        super(0);
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof rejects null and other types, so equals returns false for them instead of
        // throwing.
        if (!(obj instanceof LongPair)) {
            return false;
        }
        LongPair longPair = (LongPair) obj;
        return this.first == longPair.first && this.second == longPair.second;
    }

    @Override
    public final int hashCode() {
        return ValueHelpers.hashLong(this.second, CommonHelpers.hashLong(this.first));
    }
}
