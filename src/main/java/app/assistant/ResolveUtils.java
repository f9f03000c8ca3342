/*
 * Helpers that register a layout future for one component in a resolved cache, and that map an
 * alignment string to a cross-axis alignment.
 */
package app.assistant;

import android.util.LongSparseArray;

public abstract class ResolveUtils {
    public static final ComponentBinding createBinding(ResolvedCache cache, GarvoriaFunctionNode layout, RenderScope constraints, int axis, int size1) {
        Preconditions2.checkNotNullParameter(layout, 2);
        RenderCleanup.DEFAULT.checkThread();
        // The earlier result is both the callable's starting point and what the future reports
        // until it finishes.
        ResolvedNode lookupResult = cache.lookup(layout);
        long packedSize = SizeKey.pack(axis, size1);
        LayoutCallable layoutCallable = new LayoutCallable(lookupResult, layout, constraints, packedSize);
        ResolveFuture future = new ResolveFuture(lookupResult, layoutCallable, packedSize);
        long index = layout.id;
        LongSparseArray container = cache.current;
        // Registering by id replaces any older future, so a later lookup for this component
        // reaches the new one.
        container.put(index, future);
        return new ComponentBinding(future, layout);
    }

    public static final CrossAlignment parseAlignment(CrossAlignment alignTopLeft, String alignmentStr) {
        Preconditions2.checkNotNullParameter(alignTopLeft, 1);
        // A null or unknown string keeps the given default: "end" gives FLEX_END, while "left"
        // returns alignTopLeft unchanged.
        if (alignmentStr != null) {
            switch (alignmentStr) {
                case "stretch":
                    alignTopLeft = CrossAlignment.STRETCH;
                    break;
                case "center":
                    alignTopLeft = CrossAlignment.CENTER;
                    break;
                case "end":
                    alignTopLeft = CrossAlignment.FLEX_END;
                    break;
                case "start":
                    alignTopLeft = CrossAlignment.FLEX_START;
                    break;
                default:
                    break;
            }
        }
        return alignTopLeft;
    }
}
