package app.assistant;

/** The composition local of the system font-size adjustment (a SystemFontSize; none by default). */
public final class LocalDensityScale {
    public static final CompositionLocal KEY = new CompositionLocal((FloatSupplier) () -> new SystemFontSize(0));

    private LocalDensityScale() {
    }
}
