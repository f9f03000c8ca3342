/*
 * Holds one traced event's recorder, section name, start time and its own SpanAttributes.
 */
package app.assistant;

public final class TraceEvent extends TraceSpanBase {
  public EventRecorder sink;
  public String sectionName;
  public long startTime;
  public SpanAttributes metadata = new SpanAttributes();

  public TraceEvent() {
  }
}
