/*
 * Items with an int priority that accept MarkerEvents; COMPARATOR orders them.
 */
package app.assistant;

public interface Prioritized {
    PriorityComparator COMPARATOR = PriorityComparator.INSTANCE;

    int getPriority();

    void enqueue(MarkerEvent markerEvent);
}
