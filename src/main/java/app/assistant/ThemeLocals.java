package app.assistant;

import android.content.Context;
import android.util.TypedValue;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** The OCUI theme in composition: its colours, and its dimensions read from the context's theme. */
public final class ThemeLocals {
    public static final ThemeLocals INSTANCE = new ThemeLocals();
    /** The theme colours; without a provider, the defaults. */
    public static final CompositionLocal colors = new CompositionLocal((FloatSupplier) () -> new ThemeColors() {
    });

    private ThemeLocals() {
    }

    /** The dimension attribute attr of the composition's theme, in dp (0 when the theme has none). */
    public float dimen(Composer composer, int attr) {
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true) || value.type != TypedValue.TYPE_DIMENSION) {
            return 0.0F;
        }
        return value.getDimension(context.getResources().getDisplayMetrics()) / context.getResources().getDisplayMetrics().density;
    }
}
