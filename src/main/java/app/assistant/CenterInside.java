/*
 * Stateless selector for the computeMatrix branch that scales by the smaller ratio and centres the
 * content.
 */
package app.assistant;

public final class CenterInside extends BaseScaleType {
    public static final ImageScaleType INSTANCE = new CenterInside(0);

    public CenterInside() {
    }

    public CenterInside(int i) {
    }
}
