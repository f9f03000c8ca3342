package app.assistant

import android.content.Context
import shared.ActionsContext

/**
 * Where the interaction manager sends device actions: repository runs them (app functions through
 * the AppActions service, the others through the OS actions-context service; made on first use in
 * this context's scope), registry knows which actions exist and which ran in the current
 * interaction.
 */
class ActionBridge(private val context: Context) {
  val repository: ActionsContext by lazy {
    ScopeRegistry.getOrCreate(context, ProviderKeys.actionsContextKey) as ActionsContext
  }

  val registry = ActionRegistry { AppActionsRegistryClient.loadSchemas(context) }
}
