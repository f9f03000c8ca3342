/*
 * Stateless type that computeMatrix does not test for, so it only centres the content unscaled.
 */
package app.assistant;

public final class Center extends BaseScaleType {
    public static final ImageScaleType INSTANCE = new Center(0);

    public Center() {
    }

    public Center(int i) {
    }
}
