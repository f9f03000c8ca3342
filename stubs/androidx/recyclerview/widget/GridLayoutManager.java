/* Stand-in for outside code (androidx.recyclerview.widget.GridLayoutManager, from the recyclerview AAR): not available from a served package. It lays the items out in rows (or columns) of spanCount. */
package androidx.recyclerview.widget;

/** Fills each line with spanCount items in order; a line starts after the longest item of the one before. */
public class GridLayoutManager extends LanesLayoutManager {
    public GridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    int pickLane(int position, int[] laneEnds) {
        int lane = position % mSpanCount;
        if (lane == 0) {
            int lineStart = 0;
            for (int end : laneEnds) {
                lineStart = Math.max(lineStart, end);
            }
            java.util.Arrays.fill(laneEnds, lineStart);
        }
        return lane;
    }
}
