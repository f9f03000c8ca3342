/*
 * Mutable old and new sublist bounds; the int argument is ignored.
 */
package app.assistant;

public final class DiffRange {
    public int newEnd;
    public int newStart;
    public int oldEnd;
    public int oldStart;

    public DiffRange() {}

    public DiffRange(int ignored) {}
}
