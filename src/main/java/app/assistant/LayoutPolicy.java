package app.assistant;

import kotlin.jvm.functions.Function2;

/**
 * The measure policy of a row or column (Compose's RowColumnMeasurePolicy): children follow one
 * another along the main axis as {@link #placement} arranges them, and sit on the cross axis as
 * {@link #alignment} aligns them. A placement that is not a {@link PlacementOptions} is taken as a
 * column's.
 */
public class LayoutPolicy {
    /** Makes the policy for (placement, alignment); what MemoizationScope.createPolicy calls. */
    public static final Function2<Object, Object, LayoutPolicy> FACTORY = LayoutPolicy::new;

    public final Object placement;
    public final Object alignment;
    /** True for a column, false for a row. */
    public final boolean vertical;

    public LayoutPolicy(Object placement, Object alignment) {
        this.placement = placement;
        this.alignment = alignment;
        this.vertical = !(placement instanceof PlacementOptions) || ((PlacementOptions) placement).vertical;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LayoutPolicy)) {
            return false;
        }
        LayoutPolicy that = (LayoutPolicy) other;
        return vertical == that.vertical && java.util.Objects.equals(placement, that.placement)
                && java.util.Objects.equals(alignment, that.alignment);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(placement, alignment, vertical);
    }

    @Override
    public String toString() {
        return (vertical ? "Column" : "Row") + "MeasurePolicy(" + placement + ", " + alignment + ")";
    }
}
