package app.assistant

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.lorletix.systemintelligence.appactions.IAppActionsService
import com.lorletix.systemintelligence.appactions.`IAppActionsService$Stub$Proxy`
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Reads the action schemas of the app-actions registry (IAppActionsService) once. */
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
}
