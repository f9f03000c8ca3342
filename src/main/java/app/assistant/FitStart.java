/*
 * Stateless selector for the computeMatrix branch that scales by the smaller ratio and anchors the
 * content top-left.
 */
package app.assistant;

public final class FitStart extends BaseScaleType {
    public static final ImageScaleType INSTANCE = new FitStart(0);

    public FitStart() {
    }

    public FitStart(int i) {
    }
}
