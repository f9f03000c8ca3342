/*
 * Stateless selector for the computeMatrix branch that scales to the rect height and centres
 * horizontally.
 */
package app.assistant;

public final class FitHeight extends BaseScaleType {
    public static final ImageScaleType INSTANCE = new FitHeight(0);

    public FitHeight() {
    }

    public FitHeight(int i) {
    }
}
