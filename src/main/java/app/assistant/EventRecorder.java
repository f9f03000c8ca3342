/*
 * Callback that records a named long value against a set of span attributes.
 */
package app.assistant;

public interface EventRecorder {
    void recordEvent(SpanAttributes spanAttributes, String name, long value);
}
