/*
 * Declares LocalImageQuality, built by CompositionLocalFactory.create from a ServiceLocator
 * constructed with 15.
 */
package app.assistant;

public abstract class ImageQualityLocal {
  public static final CompositionLocal LocalImageQuality = CompositionLocalFactory.create(new ServiceLocator(15));
}
