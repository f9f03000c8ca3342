/*
 * Builds a table from Bitmap.Config ordinal to a fixed code from 1 to 7 for use in switches. Each
 * entry is set in its own try, so a constant missing on the running platform raises
 * NoSuchFieldError only for that slot, which then stays 0, and the other slots are still filled.
 */
package app.assistant;

import android.graphics.Bitmap;

public abstract class BitmapConfigMap {
    /**
     * Indexed by Bitmap.Config.ordinal(); a value of 0 means that config has no code here.
     */
    public static final int[] $SwitchMap$android$graphics$Bitmap$Config;

    static {
        int[] iArr = new int[Bitmap.Config.values().length];
        try {
            iArr[Bitmap.Config.ARGB_8888.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Bitmap.Config.ALPHA_8.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Bitmap.Config.ARGB_4444.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Bitmap.Config.RGB_565.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Bitmap.Config.RGBA_F16.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Bitmap.Config.RGBA_1010102.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Bitmap.Config.HARDWARE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$android$graphics$Bitmap$Config = iArr;
    }
}
