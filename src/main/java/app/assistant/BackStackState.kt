package app.assistant

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The back stack a navigator works on (Compose navigation's NavigatorState): its entries, the
 * entries whose transition is still running, and the entries' lifecycles. The top entry is
 * RESUMED and the ones below it STARTED; a popped entry is CREATED while its transition runs and
 * DESTROYED once it has none (right away when popped without a transition).
 */
open class BackStackState {
    private val lock = ReentrantLock(true)
    private val entries = MutableStateFlow<List<BackStackEntry>>(emptyList())
    private val transitions = MutableStateFlow<Set<BackStackEntry>>(emptySet())

    /** The entries, bottom first. */
    @JvmField
    val backStack: StateFlow<List<BackStackEntry>> = entries.asStateFlow()

    /** The entries being pushed or popped whose transition has not been marked complete. */
    @JvmField
    val transitionsInProgress: StateFlow<Set<BackStackEntry>> = transitions.asStateFlow()

    /** The same transitions, for navigators that record them before a push. */
    val transitionsFlow: MutableStateFlow<Set<BackStackEntry>>
        get() = transitions

    /** A new entry for destination, with arguments (may be null). */
    open fun createEntry(arguments: Bundle?, destination: RouteDestination): BackStackEntry =
        BackStackEntry(destination, arguments)

    /** Puts entry on top; the entry below it goes down to STARTED. */
    open fun push(entry: BackStackEntry) {
        val previousTop = lock.withLock {
            val stack = entries.value
            entries.value = stack + entry
            stack.lastOrNull()
        }
        previousTop?.setLifecycleState(Lifecycle.State.STARTED)
        entry.setLifecycleState(Lifecycle.State.RESUMED)
    }

    /**
     * Removes popUpTo and every entry above it; nothing when popUpTo is not on the stack. This
     * state keeps no saved states, so saveState changes nothing here.
     */
    open fun pop(popUpTo: BackStackEntry, saveState: Boolean) {
        val removed = lock.withLock {
            val stack = entries.value
            val index = stack.indexOfFirst { it === popUpTo }
            if (index < 0) {
                return
            }
            entries.value = stack.subList(0, index).toList()
            stack.subList(index, stack.size).toList()
        }
        val transitioning = transitions.value
        for (entry in removed.asReversed()) {
            entry.setLifecycleState(if (transitioning.any { it === entry }) Lifecycle.State.CREATED else Lifecycle.State.DESTROYED)
        }
        entries.value.lastOrNull()?.setLifecycleState(Lifecycle.State.RESUMED)
    }

    /**
     * Pops like [pop], first recording popUpTo and the entry that comes back on top as
     * transitioning. Does nothing when popUpTo is already off the stack and transitioning.
     */
    open fun popWithTransition(popUpTo: BackStackEntry, saveState: Boolean) {
        val stack = entries.value
        val current = transitions.value
        if (current.any { it === popUpTo } && stack.none { it === popUpTo }) {
            return
        }
        var added = current + popUpTo
        val index = stack.indexOfFirst { it === popUpTo }
        if (index > 0) {
            added = added + stack[index - 1]
        }
        transitions.value = added
        pop(popUpTo, saveState)
    }

    /** Ends entry's transition; an entry no longer on the stack is then DESTROYED. */
    open fun markComplete(entry: BackStackEntry) {
        transitions.value = transitions.value - entry
        if (entries.value.none { it === entry }) {
            entry.setLifecycleState(Lifecycle.State.DESTROYED)
        }
    }
}
