package app.assistant

import kotlinx.coroutines.flow.MutableStateFlow

/** Adding an entry to the set of entries held in a state flow. */
object FlowSets {
    @JvmStatic
    fun add(entry: Any?, flow: MutableStateFlow<Set<BackStackEntry>>) {
        flow.value = flow.value + (entry as BackStackEntry)
    }
}
