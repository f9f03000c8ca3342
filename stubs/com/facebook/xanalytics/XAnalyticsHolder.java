/* Stand-in for outside code (com.facebook.xanalytics.XAnalyticsHolder): not available from a served package. */
package com.facebook.xanalytics;

/** The analytics handle native clients are given. */
public abstract class XAnalyticsHolder {
}
