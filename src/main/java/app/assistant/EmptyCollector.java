/*
 * Final BaseCollector subclass that adds no members of its own.
 */
package app.assistant;

public final class EmptyCollector extends BaseCollector {
}
