/*
 * Mutable drag record; pointerId starts at -1 and both times at zero.
 */
package app.assistant;

public final class DragState {

    public int pointerId = -1;
    public long startTime;
    public long lastTime;
}
