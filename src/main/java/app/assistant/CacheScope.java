/*
 * Lists two cache scopes, SERVICE_CACHED and ANY, with ordinals 0 and 1.
 */
package app.assistant;

public enum CacheScope {
  SERVICE_CACHED,
  ANY;

  CacheScope() {}
}
