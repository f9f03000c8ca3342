/*
 * Item alignment choices: NONE first, then start, end and center.
 */
package app.assistant;

public enum ItemAlignment {
    NONE,
    START,
    END,
    CENTER;

}
