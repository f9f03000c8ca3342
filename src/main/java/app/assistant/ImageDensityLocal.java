/*
 * Declares LocalImageDensity, built by CompositionLocalFactory.create from a ServiceLocator
 * constructed with 9.
 */
package app.assistant;

public abstract class ImageDensityLocal {
    public static final CompositionLocal LocalImageDensity = CompositionLocalFactory.create(new ServiceLocator(9));
}
