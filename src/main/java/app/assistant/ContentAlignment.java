/*
 * Four content placement choices: start, center, end or none.
 */
package app.assistant;

public enum ContentAlignment {
    START,
    CENTER,
    END,
    NONE;

}
