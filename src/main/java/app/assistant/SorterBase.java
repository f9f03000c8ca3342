/*
 * Adds no members of its own; it only extends ListFactory.
 */
package app.assistant;

public abstract class SorterBase extends ListFactory {
}
