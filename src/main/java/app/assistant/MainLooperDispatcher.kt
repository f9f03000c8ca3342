package app.assistant

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Runs coroutines on the main thread, in the order dispatched (posted to the main looper), as
 * the app's components run their own callbacks.
 */
object MainLooperDispatcher : CoroutineDispatcher() {
  private val handler = Handler(Looper.getMainLooper())

  override fun dispatch(context: CoroutineContext, block: Runnable) {
    handler.post(block)
  }

  override fun toString(): String = "MainLooperDispatcher"
}
