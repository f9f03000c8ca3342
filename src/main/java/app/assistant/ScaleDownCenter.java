/*
 * Stateless selector for the computeMatrix branch that fits and centres like CenterInside, except
 * the scale is capped at 1.
 */
package app.assistant;

public final class ScaleDownCenter extends BaseScaleType {
    public static final ImageScaleType INSTANCE = new ScaleDownCenter(0);

    public ScaleDownCenter() {
    }

    public ScaleDownCenter(int i) {
    }
}
