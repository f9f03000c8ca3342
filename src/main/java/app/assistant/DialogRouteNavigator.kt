package app.assistant

/**
 * The navigator of dialog destinations (Compose navigation's DialogNavigator): its entries are
 * shown as dialogs by [DialogHost.DialogHostContent], all of them, the lower ones under the upper.
 * Entries are pushed without a transition; a pop is a transition that the host completes when the
 * dialog has left the composition.
 */
class DialogRouteNavigator : Navigator() {
    /** Pushes every entry, in list order. */
    fun navigate(entries: List<BackStackEntry>) {
        for (entry in entries) {
            getState().push(entry)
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
