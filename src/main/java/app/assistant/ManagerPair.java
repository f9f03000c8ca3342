/*
 * Immutable pair of a MobileConfigManagerHolderImpl registry and a StartupState cache. The
 * constructor takes the cache first.
 */
package app.assistant;

import com.facebook.mobileconfig.MobileConfigManagerHolderImpl;

public final class ManagerPair {
  public final MobileConfigManagerHolderImpl registry;
  public final StartupState cache;

  public ManagerPair(StartupState cache, MobileConfigManagerHolderImpl registry) {
    this.registry = registry;
    this.cache = cache;
  }
}
