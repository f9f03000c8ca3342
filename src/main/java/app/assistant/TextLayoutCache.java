package app.assistant;

/**
 * The laid-out text segments are drawn from: its current pair of positions, and the offset from
 * one segment's range (packed ints) to another's.
 */
public interface TextLayoutCache {
    LongPair currentPair();

    long computeOffset(LayoutDirectionScope scope, LayoutDirection direction, LongPair pair, long toRange, long fromRange);
}
