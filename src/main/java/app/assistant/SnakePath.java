/*
 * Start and end points of a snake; reversed marks one found going backward.
 */
package app.assistant;

public final class SnakePath {
    public int endX;
    public int endY;
    public int startX;
    public int startY;
    public boolean reversed;

    public SnakePath() {}

    public SnakePath(int ignored) {}
}
