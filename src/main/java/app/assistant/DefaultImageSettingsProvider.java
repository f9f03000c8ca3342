/*
 * A zero-argument function whose invoke always returns the shared ImageSettings.DEFAULT.
 * LocalImageSettings is constructed with its single INSTANCE.
 */
package app.assistant;

public final class DefaultImageSettingsProvider extends FunctionBase implements FloatSupplier {
    public DefaultImageSettingsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ImageSettings.DEFAULT;
    }

    public static final DefaultImageSettingsProvider INSTANCE = new DefaultImageSettingsProvider();
}
