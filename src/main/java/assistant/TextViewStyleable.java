package assistant;

import com.lorletix.assistant.R;

/**
 * Attributes OCTextView reads, in ascending id order (pinned in public.xml): 0 text size,
 * 1 line height, 2 density scaling.
 */
public final class TextViewStyleable {
    public static final int[] attrs = {
        R.attr.ocTextSize,
        R.attr.ocLineHeight,
        R.attr.ocDensityScaling,
    };

    private TextViewStyleable() {
    }
}
