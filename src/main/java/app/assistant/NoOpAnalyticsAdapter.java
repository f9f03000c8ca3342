/*
 * Analytics adapter that discards everything: nothing is logged, flushed or cleaned up.
 */
package app.assistant;

import com.facebook.xanalytics.XAnalyticsAdapter;

public final class NoOpAnalyticsAdapter implements XAnalyticsAdapter {
    public final XAnalyticsHolderProvider owner;

    public NoOpAnalyticsAdapter(final XAnalyticsHolderProvider analyticsHolderProvider) {
        this.owner = analyticsHolderProvider;
    }

    @Override
    public final boolean shouldLog(String str) {
        return false;
    }

    @Override
    public final String getStructureSamplingConfig(String str) {
        return "";
    }

    @Override
    public final void logCounter(String str, double d) {
    }

    @Override
    public final void logCounter(String str, double d, String str2) {
    }

    @Override
    public final void logEvent(String str, String str2, String str3, boolean z, double d) {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void cleanup() {
    }

    @Override
    public final void logEventBypassSampling(String str, String str2) {
    }
}
