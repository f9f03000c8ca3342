/*
 * Static text and flag read across threads; volatile makes each write visible to later reads on
 * other threads.
 */
package app.assistant;

public abstract class StatusHolder {
    public static volatile String value;
    public static volatile boolean enabled;
}
