/*
 * Callback handed a Task once it completes; it may return any Object.
 */
package app.assistant;

public interface Continuation3 {
  Object continueWith(Task task);
}
