package app.assistant;

/**
 * The size, in dp, of the icons of the current theme: 24dp (the icons' default) unless provided
 * otherwise.
 */
public final class ThemeProvider {
    public static final CompositionLocal LOCAL = new CompositionLocal(new ThemeProvider(24.0F));

    public final float value;

    public ThemeProvider(float value) {
        this.value = value;
    }

    public static ThemeProvider current(Composer composer) {
        return (ThemeProvider) composer.consume(LOCAL);
    }
}
