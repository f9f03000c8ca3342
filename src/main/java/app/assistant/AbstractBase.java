/*
 * Empty abstract base class; it declares no members or behavior.
 */
package app.assistant;

public abstract class AbstractBase {
}
