package app.assistant;

/** The response source style in force (ResponseSourceStyle.DEFAULT unless provided). */
public final class LocalResponseSourceStyle {
    public static final CompositionLocal current = new CompositionLocal((FloatSupplier) () -> ResponseSourceStyle.DEFAULT);

    private LocalResponseSourceStyle() {
    }
}
