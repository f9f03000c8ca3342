/* Stand-in for outside code (androidx.recyclerview.widget.StaggeredGridLayoutManager, from the recyclerview AAR): not available from a served package. It lays the items out in spanCount lanes, each in the shortest. */
package androidx.recyclerview.widget;

/** Puts each item at the end of the shortest lane (the first of equal ones). */
public class StaggeredGridLayoutManager extends LanesLayoutManager {
    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    int pickLane(int position, int[] laneEnds) {
        int lane = 0;
        for (int i = 1; i < laneEnds.length; i++) {
            if (laneEnds[i] < laneEnds[lane]) {
                lane = i;
            }
        }
        return lane;
    }
}
