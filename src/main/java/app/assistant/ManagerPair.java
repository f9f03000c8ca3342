package app.assistant;

/**
 * Pairs a CppManager with a StartupState.
 */
public final class ManagerPair {
  public final CppManager registry;
  public final StartupState cache;

  /**
   * The cache comes first in the argument list and the registry second.
   */
  public ManagerPair(StartupState cache, CppManager registry) {
    this.registry = registry;
    this.cache = cache;
  }
}
