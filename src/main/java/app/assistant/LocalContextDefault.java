/*
 * Fallback for LocalContext; invoke reports the missing local and throws instead of returning a
 * value.
 */
package app.assistant;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class LocalContextDefault extends FunctionBase implements FloatSupplier {
    public static final LocalContextDefault INSTANCE = new LocalContextDefault();

    public LocalContextDefault() {
        super(0);
    }

    @Override // X.FloatSupplier
    public final Object invoke() {
        AndroidCompositionLocals_androidKt.noLocalProvidedFor("LocalContext");
        throw Errors.createAndThrow();
    }
}
