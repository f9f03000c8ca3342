package app.assistant

/**
 * What a screen shows; compared by value, so a state flow of it only changes when a field does.
 * [flag] is the one field its holder's callback (DispatchLambda2 kind 42) sets.
 */
data class ScreenState(
    @JvmField val section: Any?,
    @JvmField val otherSection: Any?,
    @JvmField val selection: Any?,
    @JvmField val position: Any?,
    @JvmField val offset: Any?,
    @JvmField val flag: Boolean,
    @JvmField val expanded: Any?,
    @JvmField val visible: Any?,
)
