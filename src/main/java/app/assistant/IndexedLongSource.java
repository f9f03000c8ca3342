/*
 * Interface that returns a long value for an integer index.
 */
package app.assistant;

public interface IndexedLongSource {
    long valueAt(int i);
}
