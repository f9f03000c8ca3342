package common;

import com.lorletix.assistant.R;

/** Theme attributes that OCProgressBar resolves through ThemeResolver with a default. */
public final class ThemeAttrs {
    /** The gap between the steps of a step progress bar (a dimension of the app theme). */
    public static final int[] THEME_ATTRS = {R.attr.progressStepSpacing};

    private ThemeAttrs() {
    }
}
