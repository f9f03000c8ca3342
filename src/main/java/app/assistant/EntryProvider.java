/*
 * Interface for objects that hand out a TraceDetail through getEntry.
 */
package app.assistant;

public interface EntryProvider {
    TraceDetail getEntry();
}
