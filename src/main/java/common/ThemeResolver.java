package common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

/** Reads values of a context's theme. */
public final class ThemeResolver {
    private ThemeResolver() {
    }

    /** The theme attribute attr (a colour or an integer), or fallback when the theme has none. */
    public static Integer resolveAttr(Context context, int attr, int fallback) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return fallback;
        }
        if (value.type >= TypedValue.TYPE_FIRST_INT && value.type <= TypedValue.TYPE_LAST_INT) {
            return value.data;
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : fallback;
    }

    /**
     * The dimension attribute attr of the theme in whole pixels, read through the attribute array
     * attrs (which holds it), or fallback when the theme has none.
     */
    public static int resolveAttrWithDefault(Context context, int[] attrs, int attr, int fallback) {
        int index = -1;
        for (int i = 0; i < attrs.length; i++) {
            if (attrs[i] == attr) {
                index = i;
            }
        }
        if (index < 0) {
            return fallback;
        }
        TypedArray values = context.getTheme().obtainStyledAttributes(attrs);
        try {
            return values.getDimensionPixelSize(index, fallback);
        } finally {
            values.recycle();
        }
    }
}
