/*
 * Stateless selector for the computeMatrix branch that scales to the rect width and centres
 * vertically.
 */
package app.assistant;

public final class FitWidth extends BaseScaleType {
    public static final ImageScaleType INSTANCE = new FitWidth(0);

    public FitWidth() {
    }

    public FitWidth(int i) {
    }
}
