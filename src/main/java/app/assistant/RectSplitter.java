/*
 * Splits an extent into count equal shares and expresses each share as a pair of insets on a rect.
 * For extent 10 and count 3 the step is 3.33, giving inset pairs (0,7), (3,3) and (7,0), which
 * leave shares of 3, 4 and 3. Orientation 1 sets left and right, swapped under RTL; any other
 * orientation sets top and bottom.
 */
package app.assistant;

import android.graphics.Rect;

public abstract class RectSplitter {
    public static final Rect[] splitRects(int orientation, int extent, int count, boolean rtl) {
        int index;
        Rect[] rectArray = new Rect[count];
        for (index = 0; index < count; ++index) {
            rectArray[index] = ObjectFactories.newRect();
        }
        // A zero extent returns the rects as made, before any division by count.
        if (extent == 0) {
            return rectArray;
        }
        index = 0;
        // Each rect holds the insets that leave its own equal share of the extent
        double step = (double)extent / (double)count;
        while (index < count) {
            int start = kotlin.math.MathKt.roundToInt((double)index * step);
            int end = extent - kotlin.math.MathKt.roundToInt((double)(index + 1) * step);
            Rect rect = rectArray[index];
            if (orientation == 1) {
                if (!rtl) {
                    rect.left = start;
                    rect.right = end;
                } else {
                    rect.left = end;
                    rect.right = start;
                }
            } else {
                rect.top = start;
                rect.bottom = end;
            }
            ++index;
        }
        return rectArray;
    }
}
