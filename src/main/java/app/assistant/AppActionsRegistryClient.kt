package app.assistant

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.lorletix.systemintelligence.appactions.ActionBasicValueParcelable
import com.lorletix.systemintelligence.appactions.ActionExecutionRequestParameterParcelable
import com.lorletix.systemintelligence.appactions.ActionExecutionRequestParcelable
import com.lorletix.systemintelligence.appactions.ActionValueParcelable
import com.lorletix.systemintelligence.appactions.IAppActionsService
import com.lorletix.systemintelligence.appactions.`IAppActionsService$Stub$Proxy`
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

/** Reads the action schemas of the app-actions registry (IAppActionsService) once, and runs its actions. */
object AppActionsRegistryClient {
  const val ACTION = "com.lorletix.systemintelligence.appactions.AppActionsService"

  private fun serviceOf(binder: IBinder): IAppActionsService =
      binder.queryLocalInterface(IAppActionsService.DESCRIPTOR) as? IAppActionsService
          ?: `IAppActionsService$Stub$Proxy`().also { it.remote = binder }

  /** The schemas of every registered action; empty when the registry cannot be bound. */
  @JvmStatic
  suspend fun loadSchemas(context: Context): List<Any> = suspendCancellableCoroutine { continuation ->
    val connection =
        object : ServiceConnection {
          override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            val schemas =
                try {
                  serviceOf(binder!!).getActionSchemas(null, 0.toByte())?.toList<Any>() ?: emptyList<Any>()
                } catch (e: Exception) {
                  LoggerFacade.logErrorThrowable("ActionRegistry", "Failed to read action schemas", e)
                  emptyList<Any>()
                } finally {
                  context.unbindService(this)
                }
            if (continuation.isActive) continuation.resume(schemas)
          }

          override fun onServiceDisconnected(name: ComponentName?) {}
        }
    val intent = Intent(ACTION).setPackage(context.packageName)
    val bound =
        try {
          context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        } catch (e: Exception) {
          LoggerFacade.logErrorThrowable("ActionRegistry", "Error binding AppActions service", e)
          false
        }
    if (!bound) {
      continuation.resume(emptyList<Any>())
    }
  }

  /**
   * Runs the registry's action actionId through client's service: each named parameter (a JSON
   * value) travels as a basic value, typed by its JSON kind and given in every field it fits. The
   * registry answers with the action's answer, or with "error: ..." when it failed.
   */
  @JvmStatic
  suspend fun executeAction(
      client: ManagedClient,
      actionId: String,
      parameters: JSONObject?,
      source: String,
      requestId: String?
  ): ActionResult2 {
    val service = client.getService() as IAppActionsService
    val request = ActionExecutionRequestParcelable()
    request.actionName = actionId
    request.sessionId = source
    request.requestId = requestId
    request.parameters =
        (parameters?.keys()?.asSequence()?.map { parameterOf(it, parameters.get(it)) }?.toList() ?: emptyList()).toTypedArray()
    val answer = service.executeAction(request)
    LoggerFacade.logDebugMessage("ActionRegistry", "$actionId answered $answer")
    return if (answer == null || answer.startsWith("error: ")) ActionResult2(answer, null, false)
    else ActionResult2(null, answer, true)
  }

  private fun parameterOf(name: String, value: Any): ActionExecutionRequestParameterParcelable {
    val basic = ActionBasicValueParcelable()
    basic.stringValue = value.toString()
    when (value) {
      is Boolean -> {
        basic.valueType = 2
        basic.boolValue = value
      }
      is Number -> {
        basic.valueType = if (value is Double || value is Float) 5 else if (value is Long) 4 else 1
        basic.intValue = value.toInt()
        basic.longValue = value.toLong()
        basic.floatValue = value.toFloat()
      }
      else -> basic.valueType = 3
    }
    val parameter = ActionExecutionRequestParameterParcelable()
    parameter.name = name
    parameter.value = ActionValueParcelable()
    parameter.value.basicValue = basic
    return parameter
  }
}
