/*
 * Marker interface with no methods, implemented by ListenerRegistry.
 */
package app.assistant;

public interface Listeners {
}
