/*
 * Offers one shared SENTINEL instance marked initialized, while any other new instance starts with
 * initialized false.
 */
package app.assistant;

public class ConfigSentinel {

  public static final ConfigSentinel SENTINEL;
  public boolean initialized = false;

  static {
    ConfigSentinel sentinel = new ConfigSentinel();
    sentinel.initialized = true;
    SENTINEL = sentinel;
  }

  public ConfigSentinel() {}
}
