package app.assistant;

import android.view.View;
import android.view.WindowInsets;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** Padding by the window's insets (Compose's windowInsetsPadding with the system bars). */
public final class InsetsModifiers {
    private InsetsModifiers() {
    }

    /** The system bar insets of the window the composition is shown in, in dp; none when unknown. */
    public static Insets current(Composer composer) {
        View view = (View) composer.consume(AndroidCompositionLocals_androidKt.LocalView);
        WindowInsets insets = view == null ? null : view.getRootWindowInsets();
        if (insets == null) {
            return Insets.ZERO;
        }
        android.graphics.Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
        float density = view.getResources().getDisplayMetrics().density;
        boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        float left = bars.left / density;
        float right = bars.right / density;
        return new Insets(rtl ? right : left, bars.top / density, rtl ? left : right, bars.bottom / density);
    }

    /** modifier padded by insets. */
    public static Modifier2 apply(Insets insets, Modifier2 modifier) {
        return Paddings.padding(modifier, insets.start, insets.top, insets.end, insets.bottom);
    }
}
