package app.assistant;

import java.util.List;

/** Reads a layout's children for their intrinsic sizes. */
public final class ChildCostEvaluator {
    private ChildCostEvaluator() {
    }

    /** The child at index of the list. */
    public static OrderedItem measurableAt(List measurables, int index) {
        return (OrderedItem) measurables.get(index);
    }
}
