/* Stand-in for outside code (com.facebook.xanalytics.XAnalyticsAdapterHolder): the native analytics layer cannot load here. */
package com.facebook.xanalytics;

import app.assistant.XAnalyticsCompanion;

/** An analytics handle whose events go to the given adapter. */
public class XAnalyticsAdapterHolder extends XAnalyticsHolder {
    public static final XAnalyticsCompanion Companion = new XAnalyticsCompanion();

    public final XAnalyticsAdapter adapter;

    public XAnalyticsAdapterHolder(XAnalyticsAdapter adapter) {
        this.adapter = adapter;
    }
}
