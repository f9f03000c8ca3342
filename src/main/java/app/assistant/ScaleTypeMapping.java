/*
 * Builds, once at class load, a table indexed by ImageView.ScaleType ordinal in which CENTER_CROP
 * maps to 1, FIT_CENTER to 2, FIT_XY to 3 and every other scale type to 0. The table has one slot
 * for each scale type the running platform defines.
 */
package app.assistant;

import android.widget.ImageView;

public abstract class ScaleTypeMapping {
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;

    static {
        // Scale types missing on the running platform are skipped.
        int[] mapping = new int[ImageView.ScaleType.values().length];
        try {
            mapping[ImageView.ScaleType.CENTER_CROP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ImageView.ScaleType.FIT_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ImageView.ScaleType.FIT_XY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$android$widget$ImageView$ScaleType = mapping;
        ImageScaleKind.values();
        ImageFitKind.values();
    }
}
