package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A placement block that places one measured child at a fixed position (x, y in pixels) in the
 * Sink it is given. kind 0 places it at zIndex 0.
 */
public final class PlacementBlock implements Function1<Object, Object> {
    public final Source source;
    public final int x;
    public final int y;
    public final int kind;

    public PlacementBlock(Source source, int x, int y, int kind) {
        this.source = source;
        this.x = x;
        this.y = y;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object sink) {
        ((Sink) sink).place(source, 0.0f, ((long) x << 32) | (y & 0xFFFFFFFFL));
        return Unit.INSTANCE;
    }
}
