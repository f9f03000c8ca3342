/*
 * Supplies the default of LocalImageVectorCache, and that default is an error: invoke reports that
 * nothing provided the local and throws, so there is never a result.
 */
package app.assistant;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class LocalImageVectorCacheDefault extends FunctionBase implements FloatSupplier {
    public static final LocalImageVectorCacheDefault INSTANCE = new LocalImageVectorCacheDefault();

    public LocalImageVectorCacheDefault() {
        super(0);
    }

    @Override // X.FloatSupplier
    public final Object invoke() {
        AndroidCompositionLocals_androidKt.noLocalProvidedFor("LocalImageVectorCache");
        throw Errors.createAndThrow();
    }
}
