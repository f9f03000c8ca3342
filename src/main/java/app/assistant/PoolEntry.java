/*
 * Concrete PoolBase with no members of its own.
 */
package app.assistant;

public final class PoolEntry extends PoolBase {
}
