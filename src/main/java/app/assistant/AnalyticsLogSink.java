/*
 * Two logging callbacks keyed by a class, each taking a location or format string plus arguments
 * for it.
 */
package app.assistant;

public interface AnalyticsLogSink {
  void logDebug(Class cls, String loc, Object... objs);

  void logError(Class cls, String loc, Object... objs);
}
