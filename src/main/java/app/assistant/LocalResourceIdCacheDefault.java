/*
 * Serves as LocalResourceIdCache's default; invoke names the missing local through
 * noLocalProvidedFor and ends by throwing, never returning a value.
 */
package app.assistant;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class LocalResourceIdCacheDefault extends FunctionBase implements FloatSupplier {
    public static final LocalResourceIdCacheDefault INSTANCE = new LocalResourceIdCacheDefault();

    public LocalResourceIdCacheDefault() {
        super(0);
    }

    @Override // X.FloatSupplier
    public final Object invoke() {
        AndroidCompositionLocals_androidKt.noLocalProvidedFor("LocalResourceIdCache");
        throw Errors.createAndThrow();
    }
}
