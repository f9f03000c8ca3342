package assistant;

import android.content.Context;
import android.util.TypedValue;

/** Reads values of the theme. */
public final class ThemeResolver {
    private ThemeResolver() {
    }

    /**
     * The theme attribute attr as an int: a dimension in whole pixels, any other value as it is
     * stored; fallback when the theme has no value for it.
     */
    public static int getThemeInt(Context context, ThemeKeys key, int attr, int fallback) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return fallback;
        }
        if (value.type == TypedValue.TYPE_DIMENSION) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return value.type >= TypedValue.TYPE_FIRST_INT && value.type <= TypedValue.TYPE_LAST_INT ? value.data : fallback;
    }
}
