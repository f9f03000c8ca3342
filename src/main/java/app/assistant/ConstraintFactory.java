package app.assistant;

import android.view.View;

/** Makes packed size constraints (see {@link SizeKey}) from size bounds. */
public final class ConstraintFactory {
    public static final ConstraintFactory DEFAULT = new ConstraintFactory();

    /**
     * Equal bounds give an EXACTLY spec of that size, others an AT_MOST spec of the max.
     */
    public long pack(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return SizeKey.pack(spec(minWidth, maxWidth), spec(minHeight, maxHeight));
    }

    private static int spec(int min, int max) {
        return View.MeasureSpec.makeMeasureSpec(max, min == max ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
    }
}
