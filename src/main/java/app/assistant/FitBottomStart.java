/*
 * Stateless selector for the computeMatrix branch that scales by the smaller ratio and anchors the
 * content bottom-left.
 */
package app.assistant;

public final class FitBottomStart extends BaseScaleType {
    public static final ImageScaleType INSTANCE = new FitBottomStart(0);

    public FitBottomStart() {
    }

    public FitBottomStart(int i) {
    }
}
