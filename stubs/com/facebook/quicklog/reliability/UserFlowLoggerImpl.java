/* Stand-in for outside code (com.facebook.quicklog.reliability.UserFlowLoggerImpl): not available from a served package. */
package com.facebook.quicklog.reliability;

public class UserFlowLoggerImpl {
}
