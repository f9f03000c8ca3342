/*
 * Stateless selector for the computeMatrix branch that scales by the larger ratio and centres the
 * crop.
 */
package app.assistant;

public final class CenterCrop extends BaseScaleType {
    public static final ImageScaleType INSTANCE = new CenterCrop(0);

    public CenterCrop() {
    }

    public CenterCrop(int i) {
    }
}
