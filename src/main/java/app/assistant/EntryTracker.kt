package app.assistant

import kotlinx.coroutines.flow.StateFlow

/**
 * The entries a navigation host keeps alive: the back stack, the entries of each group by key,
 * and extra entries held outside both.
 */
class EntryTracker(
    @JvmField val backStack: StateFlow<List<BackStackEntry>>,
    @JvmField val entryGroups: StateFlow<Map<Any?, EntryGroup>>,
    @JvmField val extraEntries: Collection<BackStackEntry>
)
