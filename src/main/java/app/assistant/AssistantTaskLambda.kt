package app.assistant

import com.lorletix.assistant.metaai.MetaAIService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Suspend bodies launched by their owners, picked by id; first and second are what the body
 * works on. Body 40 is MetaAIService's start-up work (first is the service): it checks the
 * Garvoria gate and prefetches the user's token, each step logging its failures instead of
 * throwing. The other ids belong to the other owners' paths and are not in this build yet.
 */
class AssistantTaskLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val id: Int,
) : suspend (CoroutineScope) -> Unit {
  constructor(first: Any?, completion: Continuation<*>?, id: Int) : this(first, null, completion, id)

  constructor(completion: Continuation<*>?, second: Any?, id: Int) : this(null, second, completion, id)

  override suspend fun invoke(scope: CoroutineScope) {
    when (id) {
      40 -> startUp(first as MetaAIService)
      else -> throw IllegalStateException("AssistantTaskLambda body $id is not in this build")
    }
  }

  private fun startUp(service: MetaAIService) {
    val config = ScopedProvider.getValue(service.subscribeRegistry) as AssistantConfig
    try {
      if (AssistantConfig.featureFlags(config).isEnabled("assistant_on_oculus:garvoria_enabled")) {
        LoggerFacade.logErrorMessage("GarvoriaManager", "Garvoria initializer is enabled but Garvoria is not in this build")
      } else {
        LoggerFacade.logInfoMessage("GarvoriaManager", "Garvoria initializer is disabled via MobileConfig")
      }
    } catch (e: Exception) {
      LoggerFacade.logErrorThrowable("GarvoriaManager", "Failed to initialize Garvoria", e)
    }
    try {
      val token = (ScopeRegistry.getOrCreate(service, ContextKeys.AUTH_TOKEN_PROVIDER) as AuthTokenProvider).get()
      LoggerFacade.logDebugMessage("MetaAIService", "Prefetched auth token: ${if (token.isNullOrEmpty()) "none" else "present"}")
    } catch (e: Exception) {
      LoggerFacade.logWarningThrowable("MetaAIService", "Failed to prefetch auth tokens", e)
    }
  }

  companion object {
    /** Launches body id on first and second in scope. */
    @JvmStatic
    fun launch(first: Any?, second: Any?, scope: CoroutineScope, id: Int): Job {
      val body = AssistantTaskLambda(first, second, null, id)
      return scope.launch { body(this) }
    }
  }
}
