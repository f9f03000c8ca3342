/*
 * Cross-axis alignment choices, flex-style, including stretch and baseline.
 */
package app.assistant;

public enum CrossAlignment {
    FLEX_START,
    CENTER,
    FLEX_END,
    STRETCH,
    BASELINE;

}
