package app.assistant

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/**
 * Follows the app's activities: a registered LifecycleCallbacks hears onStart when the first
 * activity starts and onStop when the last one stops; a StateCallbacks hears each resume and
 * pause. The lambda form runs its block on each resume.
 */
object AppLifecycleObserver {
  private val callbacks = java.util.concurrent.CopyOnWriteArrayList<Any>()
  private var startedActivities = 0
  private var installedOn: Application? = null

  @JvmStatic
  fun register(context: Context, observer: Any) {
    install(context.applicationContext as Application)
    callbacks.add(observer)
  }

  @JvmStatic
  fun register(context: Context, onResume: () -> Unit) {
    register(
        context,
        object : StateCallbacks {
          override fun onResume() = onResume()

          override fun onPause() {}

          override fun onDetach() {}
        })
  }

  @JvmStatic
  fun unregister(observer: Any) {
    if (callbacks.remove(observer) && observer is StateCallbacks) {
      observer.onDetach()
    }
  }

  @Synchronized
  private fun install(application: Application) {
    if (installedOn === application) return
    installedOn = application
    val host = object : LifecycleHost {
      override fun getApplication(): Application = application
    }
    application.registerActivityLifecycleCallbacks(
        object : Application.ActivityLifecycleCallbacks {
          override fun onActivityStarted(activity: Activity) {
            if (startedActivities++ == 0) {
              callbacks.forEach { (it as? LifecycleCallbacks)?.onStart(host) }
            }
          }

          override fun onActivityStopped(activity: Activity) {
            if (startedActivities > 0 && --startedActivities == 0) {
              callbacks.forEach { (it as? LifecycleCallbacks)?.onStop(host) }
            }
          }

          override fun onActivityResumed(activity: Activity) {
            callbacks.forEach { (it as? StateCallbacks)?.onResume() }
          }

          override fun onActivityPaused(activity: Activity) {
            callbacks.forEach { (it as? StateCallbacks)?.onPause() }
          }

          override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

          override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

          override fun onActivityDestroyed(activity: Activity) {}
        })
  }
}
