/*
 * Final class with no members beyond its implicit default constructor.
 */
package app.assistant;

public final class EmptyMarker3 {
}
