/*
 * Declares LocalImageSettings, constructed with DefaultImageSettingsProvider, whose invoke returns
 * ImageSettings.DEFAULT.
 */
package app.assistant;

public abstract class ImageSettingsLocal {
    public static final CompositionLocal LocalImageSettings = new CompositionLocal(DefaultImageSettingsProvider.INSTANCE);
}
