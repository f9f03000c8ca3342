/*
 * Static slot for one shared ConfigChangeListener, null until some code assigns it.
 */
package app.assistant;

public abstract class MobileConfigRegistryHolder {

  public static ConfigChangeListener registry;
}
