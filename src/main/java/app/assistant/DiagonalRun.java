/*
 * One run of size matching items, starting at oldPos in the old list and newPos in the new list.
 */
package app.assistant;

public final class DiagonalRun {
    public final int oldPos;
    public final int newPos;
    public final int size;

    public DiagonalRun(int oldPos, int newPos, int size) {
        this.oldPos = oldPos;
        this.newPos = newPos;
        this.size = size;
    }
}
