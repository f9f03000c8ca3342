package app.assistant

import com.lorletix.assistant.metaai.MetaAIService
import com.lorletix.assistant.metaai.interaction.InteractionManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The activation that MetaAIService launches for an ACTIVATE_ASSISTANT start (variant 1): the
 * service's interaction manager starts an interaction from source, under interactionId when the
 * caller gave one.
 */
class ActivateAssistantLambda(
    private val service: MetaAIService,
    private val source: InvocationSource,
    private val interactionId: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
  init {
    require(variant == 1) { "Unknown activation variant $variant" }
  }

  override suspend fun invoke(scope: CoroutineScope) {
    val manager = ScopedProvider.getValue(service.interactionManager) as InteractionManager
    manager.startInteraction(source, null, interactionId)
  }
}
