/*
 * One queued side of a move, matched later by position and isAdd.
 */
package app.assistant;

public final class PendingMove {
    public int offset;
    public int position;
    public boolean isAdd;
}
