/*
 * TaskBase subclass that stores a name, a TaskHandler and a timeout in milliseconds, all fixed at
 * construction.
 */
package app.assistant;

public final class DelayedTask extends TaskBase {
    public final TaskHandler handler;
    public final String name;
    public final long timeoutMillis;

    public DelayedTask(final String name, final TaskHandler handler, final long timeoutMillis) {
        this.name = name;
        this.timeoutMillis = timeoutMillis;
        this.handler = handler;
    }
}
