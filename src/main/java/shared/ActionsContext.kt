package shared

/**
 * A way of running the device actions that the assistant returns (the OS actions-context service, the
 * app-actions registry, app functions): executeAction runs one action payload (JSON) for the
 * interaction source and gives back an app.assistant.ActionResult2.
 */
interface ActionsContext {
  suspend fun executeAction(source: String, payload: String, options: String?): Any

  suspend fun describeContents(): Any

  /** The device context that the actions see, as the service describes it. */
  suspend fun getContextDescription(): Any

  fun getExtras(): Map<*, *>

  fun disconnect()

  suspend fun warmUp(): Any
}
