package app.assistant;

import java.util.function.IntUnaryOperator;

/** Keeps the largest queue size seen: the counter becomes the greater of itself and size. */
public final class QueueSizeUpdate implements IntUnaryOperator {
    public final int size;

    public QueueSizeUpdate(int size) {
        this.size = size;
    }

    @Override
    public final int applyAsInt(int current) {
        return Math.max(current, this.size);
    }
}
