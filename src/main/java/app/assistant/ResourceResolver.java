package app.assistant;

import android.content.Context;
import android.util.TypedValue;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** Reads the theme's values for composables. */
public final class ResourceResolver {
    public static final ResourceResolver INSTANCE = new ResourceResolver();
    public static final ResourceResolver instance = INSTANCE;

    private ResourceResolver() {
    }

    /** The colour long of the theme colour attribute colorAttr of context. */
    public static long resolve(Object context, int colorAttr) {
        return Colors.of(Text.resolveColor((Context) context, colorAttr));
    }

    /** The theme dimension attribute attr, in dp. */
    public float resolveDimen(Composer composer, int attr) {
        return ThemeLocals.INSTANCE.dimen(composer, attr);
    }

    /** The theme integer attribute attr (0 when the theme has none). */
    public int integer(Composer composer, int attr) {
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        return value.type >= TypedValue.TYPE_FIRST_INT && value.type <= TypedValue.TYPE_LAST_INT
                ? value.data : 0;
    }
}
