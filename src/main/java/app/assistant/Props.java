package app.assistant;

import com.lorletix.assistant.R;


/** The look of a circular progress indicator: how its arc is painted. */
public final class Props {
    /** The brand look: the progress gradient. */
    public static final Props Primary = new Props(GradientFill.INSTANCE);
    /** The plain look: the theme's spinner colour (ocSpinnerColor). */
    public static final Props Secondary = new Props(new SolidFill(R.attr.ocSpinnerColor));

    private final ForegroundFill foregroundFill;

    public Props(ForegroundFill foregroundFill) {
        this.foregroundFill = foregroundFill;
    }

    public final ForegroundFill getForegroundFill$arvr_libraries_ocui_java_com_lorletix_ocui_compose_performance_performance() {
        return foregroundFill;
    }
}
