/*
 * Marker interface whose INSTANCE constant is a shared SentinelImpl.
 */
package app.assistant;

public interface Sentinel {
    Sentinel INSTANCE = new SentinelImpl();
}
