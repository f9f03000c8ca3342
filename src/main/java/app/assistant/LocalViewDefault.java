/*
 * Default for LocalView whose invoke reports the missing local and then throws, so it yields no
 * value.
 */
package app.assistant;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class LocalViewDefault extends FunctionBase implements FloatSupplier {
    public static final LocalViewDefault INSTANCE = new LocalViewDefault();

    public LocalViewDefault() {
        super(0);
    }

    @Override // X.FloatSupplier
    public final Object invoke() {
        AndroidCompositionLocals_androidKt.noLocalProvidedFor("LocalView");
        throw Errors.createAndThrow();
    }
}
