package app.assistant;

import android.content.res.Resources;

import kotlin.jvm.functions.Function0;

/** The composition local of the screen density (pixels per dp); by default the display's. */
public final class DensityKey extends CompositionLocal {
    public static final DensityKey INSTANCE = new DensityKey();

    private DensityKey() {
        super((Function0<Float>) () -> Resources.getSystem().getDisplayMetrics().density);
    }
}
