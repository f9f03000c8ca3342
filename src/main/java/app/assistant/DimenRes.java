package app.assistant;

import android.content.Context;
import android.util.TypedValue;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class DimenRes {
    /**
     * Resolves a theme attribute to a dimension, turns it into dp, then adds the system font-size
     * adjustment. For example, if toDp gives 14 and the adjustment is 2, the packed value holds
     * 16.
     */
    public static final long getTextSize(Composer composer, int i) {
        ActiveComposer activeComposer = (ActiveComposer) composer;
        // Reading the configuration ties the result to configuration changes.
        ActiveComposer.readLocal(activeComposer, AndroidCompositionLocals_androidKt.getLocalConfiguration());
        Context context = ActiveComposer.readContext(activeComposer, AndroidCompositionLocals_androidKt.getLocalContext());
        TypedValue value = FactoryHelpers.newTypedValue();
        SharedHelpers.resolveAttribute(context, value, i);
        int pixelSize = TypedValue.complexToDimensionPixelSize(value.data, ContextHelpers.displayMetrics(context));
        long size = TextUnits.pack(((Density) ActiveComposer.readValue(activeComposer, LocalDensity.KEY)).toDp(pixelSize), 4294967296L);
        int adjustment = ((SystemFontSize) ActiveComposer.readValue(activeComposer, LocalDensityScale.KEY)).fontSizeAdjustment;
        // The value is unpacked, adjusted and repacked under the same unit tag it was packed with.
        return TextUnits.pack(CoreHelpers.unpackValue(size) + adjustment, 4294967296L);
    }
}
