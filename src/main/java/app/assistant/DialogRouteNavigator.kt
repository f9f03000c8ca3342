package app.assistant

/**
 * The navigator of dialog destinations (Compose navigation's DialogNavigator): its entries are
 * shown as dialogs by [DialogHost.DialogHostContent], all of them, the lower ones under the upper.
 * Entries are pushed without a transition; a pop is a transition that the host completes when the
 * dialog has left the composition.
 */
class DialogRouteNavigator {
    /** The back stack this navigator works on; set when the navigator is attached. */
    @JvmField
    var state: BackStackState? = null

    fun getState(): BackStackState {
        return state ?: throw IllegalStateException("You cannot access the Navigator's state until the Navigator is attached")
    }

    /** Pushes every entry, in list order. */
    fun navigate(entries: List<BackStackEntry>) {
        for (entry in entries) {
            getState().push(entry)
        }
    }

    /**
     * Pops entry and everything above it. The entries recorded as transitioning after entry (the
     * one that comes back on top) complete at once; entry's own transition ends with its dialog.
     */
    fun popBackStack(entry: BackStackEntry, saveState: Boolean) {
        val state = getState()
        state.popWithTransition(entry, saveState)
        val transitioning = state.transitionsInProgress.value.toList()
        val index = transitioning.indexOfFirst { it === entry }
        transitioning.forEachIndexed { position, other ->
            if (position > index) {
                onTransitionComplete(other)
            }
        }
    }

    /** The dialog of entry asked to close (back press, touch outside). */
    fun dismiss(entry: BackStackEntry) {
        popBackStack(entry, false)
    }

    fun onTransitionComplete(entry: BackStackEntry) {
        getState().markComplete(entry)
    }
}
