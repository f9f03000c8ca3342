/*
 * Supplies an XAnalytics adapter holder built around a NoOpAnalyticsAdapter, so analytics sent
 * through it are discarded.
 */
package app.assistant;

import com.facebook.xanalytics.XAnalyticsAdapterHolder;

public final class XAnalyticsHolderProvider implements AnalyticsProvider {
    public final XAnalyticsAdapterHolder adapterHolder;

    @Override
    public final XAnalyticsAdapterHolder getAdapterHolder() {
        return this.adapterHolder;
    }

    /**
     * The holder is made once per provider and the same one is returned on every call.
     */
    public XAnalyticsHolderProvider() {
        XAnalyticsCompanion companion = XAnalyticsAdapterHolder.Companion;
        this.adapterHolder = new XAnalyticsAdapterHolder(new NoOpAnalyticsAdapter(this));
    }
}
