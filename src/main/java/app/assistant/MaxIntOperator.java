/*
 * Clamps an int from below: applyAsInt returns the larger of value and floor, e.g. floor 5 turns 3
 * into 5.
 */
package app.assistant;

import java.util.function.IntUnaryOperator;

public final class MaxIntOperator implements IntUnaryOperator {
    public final int floor;

    public MaxIntOperator(int floor) {
        this.floor = floor;
    }

    @Override
    public final int applyAsInt(int value) {
        return Math.max(value, floor);
    }
}
