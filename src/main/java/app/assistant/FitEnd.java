/*
 * Stateless selector for the computeMatrix branch that scales by the smaller ratio and anchors the
 * content bottom-right.
 */
package app.assistant;

public final class FitEnd extends BaseScaleType {
    public static final ImageScaleType INSTANCE = new FitEnd(0);

    public FitEnd() {
    }

    public FitEnd(int i) {
    }
}
