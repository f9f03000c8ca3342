package app.assistant;

public abstract class ImageQualityLocal {
  public static final CompositionLocal2 LocalImageQuality = LocalFactory.staticLocal(new ServiceLocator(15));
}
