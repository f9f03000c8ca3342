/*
 * Empty abstract class with no members for subclasses to inherit.
 */
package app.assistant;

public abstract class LayoutMarker {
}
