/*
 * Vertical placement of content: top, center or bottom.
 */
package app.assistant;

public enum VerticalAlignment {
    TOP,
    CENTER,
    BOTTOM;

}
