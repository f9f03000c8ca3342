/*
 * Empty abstract base of QueryLock, whose class object guards executor creation.
 */
package app.assistant;

public abstract class QueryLockBase {
}
