/* Stand-in for outside code (com.facebook.xanalytics.XAnalyticsAdapter): not available from a served package. */
package com.facebook.xanalytics;

/** Where the native analytics layer sends events and counters; the app implements it. */
public interface XAnalyticsAdapter {
    boolean shouldLog(String eventName);

    String getStructureSamplingConfig(String key);

    void logCounter(String key, double value);

    void logCounter(String key, double value, String extra);

    void logEvent(String eventName, String extra, String trace, boolean isHighPriority, double samplingRate);

    void logEventBypassSampling(String eventName, String extra);

    void flush();

    void cleanup();
}
