/*
 * Resolves a theme dimension attribute into a text size by reading it in pixels, dividing back by
 * the display density, and adding the user's font-size adjustment.
 */
package app.assistant;

import android.content.Context;
import android.util.TypedValue;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class DimenRes {
    public static final long getTextSize(Composer composer, int i) {
        // Reading the configuration ties the result to configuration changes.
        composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(i, value, true);
        int pixelSize = TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        // Pixels are divided by density and packed with the unit tag; for example, 42 px at
        // density 3.0 gives 14.
        long size = TextUnits.pack(pixelSize / context.getResources().getDisplayMetrics().density, 4294967296L);
        int adjustment = ((SystemFontSize) composer.consume(LocalDensityScale.KEY)).fontSizeAdjustment;
        // The adjustment is added to the unpacked number and repacked with the same tag, so 14
        // with an adjustment of 2 becomes 16.
        return TextUnits.pack(TextUnits.valueOf(size) + adjustment, 4294967296L);
    }
}
