/*
 * Abstract base that declares IndexedLongSource but leaves valueAt to subclasses.
 */
package app.assistant;

public abstract class AbstractValueSource implements IndexedLongSource {
}
