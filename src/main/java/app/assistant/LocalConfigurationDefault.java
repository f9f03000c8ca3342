/*
 * Default factory for the LocalConfiguration composition local: invoking it reports that no value
 * was provided and then throws, so it never returns normally.
 */
package app.assistant;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class LocalConfigurationDefault extends FunctionBase implements FloatSupplier {
    public static final LocalConfigurationDefault INSTANCE = new LocalConfigurationDefault();

    public LocalConfigurationDefault() {
        super(0);
    }

    @Override // X.FloatSupplier
    public final Object invoke() {
        AndroidCompositionLocals_androidKt.noLocalProvidedFor("LocalConfiguration");
        throw Errors.createAndThrow();
    }
}
