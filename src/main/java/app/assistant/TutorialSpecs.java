/*
 * Declares nine DialogMarker constants, each built by createSpec from a MutableListHolder.of
 * function and a separate MutableListHolder made from a second int.
 */
package app.assistant;

import kotlin.jvm.functions.Function1;

public abstract class TutorialSpecs {
    /**
     * thresholdSpec pairs 3 with 20, while every other spec pairs n with n + 1, e.g. alphaSpec
     * uses 4 and 5.
     */
    public static final DialogMarker thresholdSpec = createSpec(MutableListHolder.of(3), 20);
    public static final DialogMarker alphaSpec = createSpec(MutableListHolder.of(4), 5);
    public static final DialogMarker weightSpec = createSpec(MutableListHolder.of(6), 7);
    public static final DialogMarker heightSpec = createSpec(MutableListHolder.of(8), 9);
    public static final DialogMarker sizeSpec = createSpec(MutableListHolder.of(10), 11);
    public static final DialogMarker radiusSpec = createSpec(MutableListHolder.of(12), 13);
    public static final DialogMarker scaleSpec = createSpec(MutableListHolder.of(14), 15);
    public static final DialogMarker offsetSpec = createSpec(MutableListHolder.of(16), 17);
    public static final DialogMarker rotationSpec = createSpec(MutableListHolder.of(18), 19);

    /**
     * The int only seeds the new MutableListHolder; the returned SpecValue is stored in the
     * DialogMarker fields.
     */
    public static SpecValue createSpec(Function1 function, int i) {
        MutableListHolder listHolder = new MutableListHolder(i);
        return new SpecValue(function, listHolder);
    }
}
