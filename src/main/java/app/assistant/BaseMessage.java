/*
 * Empty abstract base class; Placeholder5 extends it without adding state.
 */
package app.assistant;

public abstract class BaseMessage {
}
