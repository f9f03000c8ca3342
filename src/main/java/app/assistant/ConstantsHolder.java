/*
 * Exposes the EmptyHolder singleton as the interface constant DEFAULT_IMPL.
 */
package app.assistant;

public interface ConstantsHolder {
   EmptyHolder DEFAULT_IMPL = EmptyHolder.INSTANCE;
}
