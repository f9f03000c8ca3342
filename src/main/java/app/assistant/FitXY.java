/*
 * Stateless selector for the computeMatrix branch that scales x and y separately to fill the rect.
 */
package app.assistant;

public final class FitXY extends BaseScaleType {
    public static final ImageScaleType INSTANCE = new FitXY(0);

    public FitXY() {
    }

    public FitXY(int i) {
    }
}
