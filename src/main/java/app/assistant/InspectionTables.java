package app.assistant;

/**
 * LocalInspectionTables: the set of composition data that a layout inspector collects, provided
 * to content when the host view carries one; null otherwise.
 */
public final class InspectionTables {
    public static final CompositionLocal LOCAL = new CompositionLocal(null);

    private InspectionTables() {
    }
}
