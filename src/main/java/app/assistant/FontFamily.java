package app.assistant;

/**
 * A font family that the platform resolves by itself (Compose's SystemFontFamily): the default
 * family and the generic named ones ({@link DefaultFontFamily}, {@link NamedFontFamily}).
 */
public abstract class FontFamily {
    protected FontFamily() {
    }
}
