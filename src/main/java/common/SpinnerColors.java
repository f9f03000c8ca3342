package common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

/** The colour of an OCUI spinner. */
public final class SpinnerColors {
    /** The index of the colour in {@link Styleables#SPINNER_ATTRS}. */
    public static final int COLOR_INDEX = 1;

    private SpinnerColors() {
    }

    /** The spinner's colour attribute, or the theme's activated control colour when it has none. */
    public static int getColor(Context context, TypedArray attributes) {
        if (attributes.hasValue(COLOR_INDEX)) {
            return attributes.getColor(COLOR_INDEX, 0);
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorControlActivated, value, true);
        return value.data;
    }
}
