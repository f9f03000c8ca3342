/*
 * Reports dark theme by reading the LocalConfiguration value, masking uiMode with 48 (the night
 * bits) and testing the result against 32 (night on).
 */
package app.assistant;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class DarkThemeKt {
    public static final boolean isSystemInDarkTheme(Composer composer) {
        return StringUtil.hasFlag(((Configuration) ComposerImpl.readLocalValue(AndroidCompositionLocals_androidKt.LocalConfiguration, composer)).uiMode & 48, 32);
    }
}
