/*
 * Checked exception carrying only a message, passed to Exception's constructor.
 */
package app.assistant;

public final class StreamException extends Exception {
   public StreamException(String message) {
      super(message);
   }
}
