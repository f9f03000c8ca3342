package app.assistant;

import kotlin.jvm.functions.Function1;

/**
 * The brush a circular progress indicator paints a part with, for a draw scope: the colour it was
 * made with (kind 0 the track, 1 the arc).
 */
public final class ColorFillLambda extends FunctionBase implements Function1<Object, Object> {
    public final long color;
    public final int kind;

    public ColorFillLambda(long color, int kind) {
        super(1);
        this.color = color;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return PaintBrush.solid(color);
    }
}
