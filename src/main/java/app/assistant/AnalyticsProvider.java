package app.assistant;

import com.facebook.xanalytics.XAnalyticsAdapterHolder;

/**
 * Supplies the analytics handle native clients log through.
 */
public interface AnalyticsProvider {
    XAnalyticsAdapterHolder getAdapterHolder();
}
