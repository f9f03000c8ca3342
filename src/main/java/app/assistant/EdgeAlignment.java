/*
 * Two-value alignment to either the start or end edge.
 */
package app.assistant;

public enum EdgeAlignment {
    START,
    END;

}
