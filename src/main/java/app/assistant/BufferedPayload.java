/*
 * Analytics payload that pairs another payload with a small list holder, keeping just the two
 * references it is given.
 */
package app.assistant;

public final class BufferedPayload implements AnalyticsPayload {
    public final AnalyticsPayload inner;
    public final ListHolder2 buffer;

    public BufferedPayload(AnalyticsPayload inner, ListHolder2 list) {
        this.inner = inner;
        this.buffer = list;
    }
}
