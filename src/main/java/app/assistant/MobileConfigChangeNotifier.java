/*
 * Runnable that passes the stored array of changed keys to the ConfigChangeListener's
 * notifyListeners, so the call can be scheduled on any executor or thread.
 */
package app.assistant;

public final class MobileConfigChangeNotifier implements Runnable {
  public static final String __redex_internal_original_name = "MobileConfigChangeRegistryBase$1";

  public final ConfigChangeListener registry;
  public final String[] changedKeys;

  public MobileConfigChangeNotifier(final ConfigChangeListener registry, final String[] changedKeys) {
    this.registry = registry;
    this.changedKeys = changedKeys;
  }

  @Override
  public final void run() {
    registry.notifyListeners(changedKeys);
  }
}
