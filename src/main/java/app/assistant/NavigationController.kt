package app.assistant

import android.content.Context

/**
 * The navigation controller of a context (Compose navigation's NavHostController): its back stack
 * state in [impl], and whether it has handled its deep link.
 */
class NavigationController(@JvmField val context: Context) {
    @JvmField
    val impl = NavigationState()

    @JvmField
    var deepLinkHandled: Boolean = false
}
