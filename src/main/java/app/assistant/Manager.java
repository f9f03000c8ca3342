/*
 * Gives UnsafeConfigContext a second type name without adding members.
 */
package app.assistant;

public interface Manager extends UnsafeConfigContext {
}
