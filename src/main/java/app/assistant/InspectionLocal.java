package app.assistant;

/**
 * LocalInspectionMode: true while content is composed for a preview or an inspecting tool rather
 * than shown by the app; false where nothing provides it.
 */
public final class InspectionLocal {
    public static final CompositionLocal KEY = new CompositionLocal(Boolean.FALSE);

    private InspectionLocal() {
    }
}
