/*
 * Creates ImageSource values, a CompositionLocal subclass built around a FloatSupplier. fromResId
 * wraps the resource id in a ServiceLocator, and fromCallback hands the callback straight to the
 * constructor.
 */
package app.assistant;

public final class ImageSource extends CompositionLocal {
    public static ImageSource fromResId(int resId) {
        ServiceLocator serviceLocator = new ServiceLocator(resId);
        return new ImageSource(serviceLocator);
    }

    public static ImageSource fromCallback(FloatSupplier callback) {
        return new ImageSource(callback);
    }

    public ImageSource(FloatSupplier callback) {
        super(callback);
    }
}
