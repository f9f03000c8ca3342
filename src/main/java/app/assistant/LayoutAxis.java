/*
 * Three constants naming the width, height and baseline axes.
 */
package app.assistant;

public enum LayoutAxis {
    WIDTH,
    HEIGHT,
    BASELINE
}
