/*
 * Helpers that append one padding element to a modifier chain and return the extended chain. The
 * element takes start, top, end and bottom in that order, so paddingSymmetric(h, v) passes (h, v,
 * h, v) and paddingAll repeats one value four times.
 */
package app.assistant;

public abstract class PaddingModifiers {
    public static final Modifier2 paddingAll(Modifier2 $this$paddingAll, float all) {
        return $this$paddingAll.then(new Dimensions.PaddingElement(all, all, all, all));
    }

    public static final Modifier2 paddingSymmetric(Modifier2 $this$paddingSymmetric, float horizontal, float vertical) {
        return $this$paddingSymmetric.then(new Dimensions.PaddingElement(horizontal, vertical, horizontal, vertical));
    }

    public static final Modifier2 paddingEach(Modifier2 $this$paddingEach, float start, float top, float end, float bottom) {
        return $this$paddingEach.then(new Dimensions.PaddingElement(start, top, end, bottom));
    }
}
