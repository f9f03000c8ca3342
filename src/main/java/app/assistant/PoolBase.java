/*
 * Empty abstract base type; RunnablePool takes one as its pool.
 */
package app.assistant;

public abstract class PoolBase {
}
