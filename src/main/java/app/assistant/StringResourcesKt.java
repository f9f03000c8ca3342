/*
 * Looks up Android string resources through the LocalResources composition value;
 * annotatedStringResource wraps the same text in an AnnotatedText with an empty annotation list.
 */
package app.assistant;

import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.collections.EmptyList;

public abstract class StringResourcesKt {
    public static AnnotatedText annotatedStringResource(Composer composer, int i) {
        return new AnnotatedText(stringResource(composer, i), EmptyList.INSTANCE);
    }

    public static final String stringResource(Composer composer, int i) {
        return ((Resources) ComposerImpl.readLocalValue(AndroidCompositionLocals_androidKt.LocalResources, composer)).getString(i);
    }
}
