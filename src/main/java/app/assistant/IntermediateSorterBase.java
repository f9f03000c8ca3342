/*
 * Adds no members of its own; it only extends SorterBase.
 */
package app.assistant;

public abstract class IntermediateSorterBase extends SorterBase {
}
