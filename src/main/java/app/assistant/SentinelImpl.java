/*
 * Empty implementation that backs Sentinel.INSTANCE.
 */
package app.assistant;

public final class SentinelImpl implements Sentinel {
}
