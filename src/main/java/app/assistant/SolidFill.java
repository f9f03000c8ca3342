package app.assistant;

/** An arc painted in one colour: the theme colour attribute foregroundColor. */
public final class SolidFill extends ForegroundFill {
    private final int foregroundColor;

    public SolidFill(int foregroundColor) {
        this.foregroundColor = foregroundColor;
    }

    public final int getForegroundColor_e5rad5g$arvr_libraries_ocui_java_com_lorletix_ocui_compose_performance_performance() {
        return foregroundColor;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SolidFill && ((SolidFill) other).foregroundColor == foregroundColor;
    }

    @Override
    public int hashCode() {
        return foregroundColor;
    }
}
