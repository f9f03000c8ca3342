package app.assistant;

public abstract class ImageDensityLocal {
    public static final CompositionLocal2 LocalImageDensity = LocalFactory.staticLocal(new ServiceLocator(9));
}
