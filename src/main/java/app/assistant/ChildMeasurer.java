package app.assistant;

import java.util.List;

/** Measures a layout's children. */
public final class ChildMeasurer {
    private ChildMeasurer() {
    }

    /** Measures the child at index of the list in constraints. */
    public static Source measureChild(List measurables, int index, long constraints) {
        return ((Measurable) measurables.get(index)).measure(constraints);
    }
}
