/*
 * Singleton function with no arguments whose invoke builds a fresh PluginsInitializer and wraps it
 * in a new SessionHolder2 on every call.
 */
package app.assistant;

public final class ConfigSessionFactory extends FunctionBase implements FloatSupplier {
  public static final ConfigSessionFactory INSTANCE = new ConfigSessionFactory();

  public ConfigSessionFactory() {
    super(0);
  }

  @Override
  public final Object invoke() {
    PluginsInitializer pluginsInitializer = new PluginsInitializer();
    return new SessionHolder2(pluginsInitializer);
  }
}
