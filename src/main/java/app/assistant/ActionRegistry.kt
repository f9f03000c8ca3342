package app.assistant

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The device actions that the assistant may run, as the app-actions registry lists them (loaded
 * once, by loader), and the actions run in the current interaction (cleared by reset).
 */
class ActionRegistry(private val loader: suspend () -> List<Any>) {
  private val loaded = CompletableDeferred<List<Any>>()
  private val loadLock = Mutex()
  private val executed = java.util.concurrent.CopyOnWriteArrayList<String>()

  /** Waits until the actions are loaded, loading them on the first call. */
  suspend fun awaitReady() {
    loadLock.withLock {
      if (!loaded.isCompleted) {
        loaded.complete(loader())
      }
    }
  }

  suspend fun loadActions(): List<Any> {
    awaitReady()
    return loaded.await()
  }

  /** Records an action run in the current interaction. */
  fun recordExecuted(actionId: String) {
    executed.add(actionId)
  }

  /** The actions run in the current interaction. */
  fun executedActions(): List<String> = executed.toList()

  /** Starts a new interaction: no action has run in it yet. */
  fun reset() {
    executed.clear()
  }
}
