package app.assistant;

public abstract class PaddingModifiers {
    /**
     * Each call appends after the receiver's chain, so chained paddings apply in call order.
     */
    public static final Modifier2 paddingAll(Modifier2 $this$paddingAll, float all) {
        IndexedLambda inspector = IndexedLambda.of(33);
        return $this$paddingAll.then(new PaddingModifierElement(inspector, all, all, all, all));
    }

    /**
     * Maps to start = end = horizontal and top = bottom = vertical, e.g. (32, 0) gives 32, 0, 32,
     * 0.
     */
    public static final Modifier2 paddingSymmetric(Modifier2 $this$paddingSymmetric, float horizontal, float vertical) {
        IndexedLambda inspector = IndexedLambda.of(32);
        return $this$paddingSymmetric.then(new PaddingModifierElement(inspector, horizontal, vertical, horizontal, vertical));
    }

    public static final Modifier2 paddingEach(Modifier2 $this$paddingEach, float start, float top, float end, float bottom) {
        IndexedLambda inspector = IndexedLambda.of(31);
        return $this$paddingEach.then(new PaddingModifierElement(inspector, start, top, end, bottom));
    }
}
