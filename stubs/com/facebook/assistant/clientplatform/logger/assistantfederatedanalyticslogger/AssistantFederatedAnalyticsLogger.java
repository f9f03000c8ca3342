/* Stand-in for outside code (com.facebook.assistant.clientplatform.logger.assistantfederatedanalyticslogger.AssistantFederatedAnalyticsLogger): not available from a served package. */
package com.facebook.assistant.clientplatform.logger.assistantfederatedanalyticslogger;

import android.util.Log;

/** Federated analytics of interactions: each interaction start it is told of goes to logcat. */
public class AssistantFederatedAnalyticsLogger {
    private static final AssistantFederatedAnalyticsLogger INSTANCE = new AssistantFederatedAnalyticsLogger();

    public static AssistantFederatedAnalyticsLogger getInstance() {
        return INSTANCE;
    }

    public void onInteractionStart(String interactionId, String reason) {
        Log.i("AssistantFederatedAnalyticsLogger", "interaction start " + interactionId + " reason=" + reason);
    }
}
