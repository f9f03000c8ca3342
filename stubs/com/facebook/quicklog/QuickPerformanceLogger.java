/* Stand-in for outside code (com.facebook.quicklog.QuickPerformanceLogger): not available from a served package. */
package com.facebook.quicklog;

public class QuickPerformanceLogger {
}
