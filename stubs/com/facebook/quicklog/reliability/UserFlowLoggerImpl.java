/* Stand-in for outside code (com.facebook.quicklog.reliability.UserFlowLoggerImpl): not available from a served package. */
package com.facebook.quicklog.reliability;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** User-flow logger state: the flows under way and their metadata, keyed by flow id. */
public class UserFlowLoggerImpl {
    public final Map<Long, Object> mOngoingFlows = new ConcurrentHashMap<>();
    public final Map<Long, Object> mOngoingBgCancellableFlows = new ConcurrentHashMap<>();
    public final Map<Long, Object> mFlowMetadata = new ConcurrentHashMap<>();
}
