package app.assistant

import androidx.compose.ui.window.DialogProperties

/**
 * A destination shown as a dialog (Compose navigation's DialogNavigator.Destination): the window
 * [properties] and the [content] composed into it, called with the composer, the back stack entry
 * and the changed flags.
 */
open class DialogDestination(
    info: RouteInfo,
    @JvmField val properties: DialogProperties,
    @JvmField val content: (Composer, BackStackEntry, Int) -> Unit
) : RouteDestination(info)
