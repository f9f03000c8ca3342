/*
 * Unchecked exception carrying a message and a cause; TaskContinuation raises it when an executor
 * throws.
 */
package app.assistant;

public final class TaskExecutionException extends RuntimeException {
  public TaskExecutionException(String message, Throwable cause) {
    super(message, cause);
  }
}
