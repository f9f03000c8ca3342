/*
 * Produces a NuxEventBuilder; implementations add their own fields on top of those NuxEventBuilder
 * sets.
 */
package app.assistant;

public interface NuxEventFactory {
  public abstract NuxEventBuilder createEvent();
}
