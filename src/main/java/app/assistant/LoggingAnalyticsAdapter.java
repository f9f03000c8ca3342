/*
 * Implements XAnalyticsAdapter by forwarding logged events to a PageNavigator. Each event's extra
 * string is parsed as a JSON object, converted into a PersistableBundle, and wrapped by
 * TraceEventFactory into a Client that is passed to showPage. Counters, flush and cleanup do
 * nothing, and shouldLog accepts every event name.
 */
package app.assistant;

import android.content.Context;
import android.os.PersistableBundle;

import com.facebook.xanalytics.XAnalyticsAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoggingAnalyticsAdapter implements XAnalyticsAdapter {
  public final AnalyticsLogSink logger;
  public final PageNavigator eventSink;
  /**
   * A single static converter is shared by every adapter instance.
   */
  public static final JsonBundleConverter jsonConverter = new JsonBundleConverter(0);

  public LoggingAnalyticsAdapter(Context context, AnalyticsLogSink logger) {
    this.logger = logger;
    eventSink = NavigatorProvider.create(context);
  }

  private void sendEvent(String eventName, String extra, boolean isHiPri) {
    try {
      // Text that is not a JSON object throws here; the exception is caught below, so the event is
      // dropped and an error is logged.
      JSONObject jsonObject = new JSONObject(extra);
      PersistableBundle jsonBundle = jsonConverter.objectToBundle(jsonObject);
      Client trackEvent = TraceEventFactory.create(jsonBundle, eventName);
      eventSink.showPage(trackEvent, isHiPri);
    } catch (JSONException e) {
      // The error message is built from the event name and the exception.
      logger.logError(
          LoggingAnalyticsAdapter.class,
          CommonUtils.appendPairToString(e, ": ", ValueHelpers.newStringBuilder().append("could not send event ").append(eventName)));
    }
  }

  /**
   * The lifecycle and counter methods below are empty, so counters are never forwarded.
   */
  @Override
  public void cleanup() {
  }

  @Override
  public void flush() {
  }

  @Override
  public String getStructureSamplingConfig(String s) {
    // An empty string is returned for every structure name.
    return "";
  }

  @Override
  public void logCounter(String key, double val) {
  }

  @Override
  public void logCounter(String key, double val, String extra) {
  }

  @Override
  public void logEvent(
      String eventName, String extra, String eventExtraKeys, boolean isHiPri, double timestamp) {
    Preconditions2.checkBothNotNull(eventName, extra);
    logger.logDebug(
        LoggingAnalyticsAdapter.class,
        "eventName=%s extra=%s eventExtraKeys=%s isHiPri=%b ts=%f",
        eventName,
        extra,
        eventExtraKeys,
        isHiPri,
        timestamp);
    // eventExtraKeys and timestamp appear only in the debug log; just the name, the extra and
    // isHiPri reach sendEvent.
    sendEvent(eventName, extra, isHiPri);
  }

  @Override
  public void logEventBypassSampling(String eventName, String extra) {
    Preconditions2.checkArgumentsNotNull(eventName, extra);
    logger.logDebug(LoggingAnalyticsAdapter.class, "eventName=%s extra=%s", eventName, extra);
    // Events sent this way always use the non-high-priority path.
    sendEvent(eventName, extra, false);
  }

  @Override
  public boolean shouldLog(String eventName) {
    // Every event name is accepted, so no event is filtered out before logEvent.
    return true;
  }
}
