package app.assistant;

import kotlin.jvm.functions.Function2;

/**
 * Where an arrangement puts its group of children in the space they leave (kind 1: a vertical
 * alignment, as Arrangement.spacedBy(space, alignment) takes it): the offset for a leftover size
 * and a layout direction.
 */
public final class AlignmentFunction implements Function2<Object, Object, Integer> {
    public final VerticalAlignment alignment;
    public final int kind;

    public AlignmentFunction(VerticalAlignment alignment, int kind) {
        this.alignment = alignment;
        this.kind = kind;
    }

    @Override
    public Integer invoke(Object size, Object layoutDirection) {
        AlignmentOptions options = (AlignmentOptions) MeasurePolicy.alignment(alignment, true);
        return options.align(0, ((Number) size).intValue(), (LayoutDirection) layoutDirection);
    }
}
