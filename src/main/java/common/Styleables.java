package common;

import com.lorletix.assistant.R;

/**
 * Attribute arrays that OCProgressBar and OCSpinner pass to obtainStyledAttributes. Each array is
 * in ascending id order (public.xml pins the ids), so an index read by a view is the position of
 * its attribute here.
 */
public final class Styleables {
    /**
     * 0 fillType, 1 numOfSteps, 2 progress, 3 progressType, 4 show percentage, 5 fillColor,
     * 6 defaultHeight, 7 barHeight.
     */
    public static final int[] PROGRESS_BAR_ATTRS = {
        R.attr.ocFillType,
        R.attr.ocNumOfSteps,
        R.attr.ocProgress,
        R.attr.ocProgressType,
        R.attr.ocShowPercentage,
        R.attr.ocFillColor,
        R.attr.ocDefaultHeight,
        R.attr.ocBarHeight,
    };

    /** 0 indeterminate, 1 colour, 2 inverse, 3 progress, 4 size (0 small, 1 medium, 2 large). */
    public static final int[] SPINNER_ATTRS = {
        R.attr.ocSpinnerIndeterminate,
        R.attr.ocSpinnerColor,
        R.attr.ocSpinnerInverse,
        R.attr.ocSpinnerProgress,
        R.attr.ocSpinnerSize,
    };

    private Styleables() {
    }
}
