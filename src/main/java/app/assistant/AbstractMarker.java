/*
 * Empty abstract base class with no fields or methods of its own.
 */
package app.assistant;

public abstract class AbstractMarker {
}
