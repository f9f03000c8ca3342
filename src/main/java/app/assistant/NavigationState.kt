package app.assistant

import android.os.Bundle

/**
 * What a [NavigationController] keeps between restores (Compose navigation's NavControllerImpl):
 * its navigators, the navigator state and back stack still to restore, the saved back stacks by
 * id, and the id of the saved back stack of each destination id (null for none).
 */
class NavigationState {
    @JvmField
    val navigatorProvider = NavigatorRegistry()

    @JvmField
    var navigatorStateToRestore: Bundle? = null

    @JvmField
    var backStackToRestore: Array<Bundle>? = null

    @JvmField
    val backStackStates: MutableMap<String, EntryDeque<SavedEntryState>> = LinkedHashMap()

    @JvmField
    val backStackMap: MutableMap<Int, String?> = LinkedHashMap()
}
