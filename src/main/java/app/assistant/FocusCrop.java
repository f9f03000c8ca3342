/*
 * Stateless selector for the computeMatrix branch that covers the rect while keeping a focus point
 * in view, clamped so no part of the rect is left uncovered.
 */
package app.assistant;

public final class FocusCrop extends BaseScaleType {
    public static final ImageScaleType INSTANCE = new FocusCrop(0);

    public FocusCrop() {
    }

    public FocusCrop(int i) {
    }
}
