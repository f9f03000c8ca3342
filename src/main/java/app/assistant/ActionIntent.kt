package app.assistant

import android.content.Context
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Fires the device action of a response: the payload (JSON naming the action and its
 * parameters) goes to the action bridge's repository for the interaction; the outcome is logged
 * as an ACTION_RESULT event, and a failure does not reach the caller.
 */
class ActionIntent {
  suspend fun executeAction(context: Context, payload: String, interactionId: String, turnId: String) {
    val eventLogger = AppScope.getOrCreate(ContextKeys.INTERACTION_EVENT_LOGGER) as EventLogger
    EventLogger.logEvent(null, eventLogger, null, interactionId, "FIRE_ACTION", null, null, null)
    val bridge = ScopeRegistry.getOrCreate(context, ContextKeys.ACTION_BRIDGE) as ActionBridge
    val result =
        try {
          bridge.repository.executeAction(interactionId, payload, turnId) as ActionResult2
        } catch (e: Exception) {
          // A cancelled caller stops here; a timeout of the service call is a failed action.
          currentCoroutineContext().ensureActive()
          LoggerFacade.logErrorThrowable("InteractionManager", "Error firing action intent", e)
          ActionResult2(e.message, null, false)
        }
    if (result.success) {
      bridge.registry.recordExecuted(payload)
    }
    LoggerFacade.logDebugMessage("InteractionManager", "Action result: $result")
    EventLogger.logEvent(
        null, eventLogger, null, interactionId, "ACTION_RESULT", if (result.success) "success" else result.errorMessage, null, null)
  }
}
