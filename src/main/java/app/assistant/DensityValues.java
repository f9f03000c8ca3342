package app.assistant;

/** Fixed screen densities (pixels per dp). */
public final class DensityValues {
    /** The baseline density, 160 dpi: a dp is a pixel. */
    public static final Float standard = 1.0F;

    private DensityValues() {
    }
}
