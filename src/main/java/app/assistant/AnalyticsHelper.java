/*
 * Static shortcuts that build an AnalyticsEvent from a name and a float value, and fetch the
 * UnifiedTelemetryLogger instance for a Context.
 */
package app.assistant;

import android.content.Context;

import com.lorletix.os.AnalyticsEvent;
import com.lorletix.os.UnifiedTelemetryLogger;

public abstract class AnalyticsHelper {

  public static AnalyticsEvent createEvent(String eventName, float value) {
    return new AnalyticsEvent(eventName, value);
  }

  public static UnifiedTelemetryLogger getTelemetryLogger(final Context context) {
    return UnifiedTelemetryLogger.getInstance(context);
  }
}
