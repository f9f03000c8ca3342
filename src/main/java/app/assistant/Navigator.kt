/*
 * Applies pop and navigate requests to a shared back stack state and picks the behaviour by the
 * concrete subclass. The state is only reachable after it has been set, which getState enforces.
 * Dialog and composable navigators move entries through a transition list, and activity navigators
 * finish their activity while popping. Graph navigators resolve their start destination, merge its
 * arguments, and forward the request to the navigator registered under that destination's
 * navigator name.
 */
package app.assistant

import android.os.Bundle
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

abstract class Navigator {
    @JvmField
    var state: BackStackState? = null

    @JvmField
    var attached: Boolean = false

    /**
     * Returns the state holder for this navigator.
     */
    fun getState(): BackStackState {
        return state ?: throw CommonUtils.illegalState("You cannot access the Navigator's state until the Navigator is attached")
    }

    /**
     * Pops [backStackEntry] from the back stack; [z] tells whether its state should be saved.
     */
    fun popBackStack(backStackEntry: BackStackEntry, z: Boolean) {
        // The popped entry itself stays in the transition list, and only entries after its index
        // are marked complete here. In DialogHost its completion comes when its dialog content is
        // disposed, or from the launched effect.
        if (this is DialogRouteNavigator) {
            getState().popWithTransition(backStackEntry, z)
            val index = CollectionQueries.indexOf(getState().transitionsInProgress.value as Iterable<*>, backStackEntry)
            // entries above the popped one finish their transitions right away
            (getState().transitionsInProgress.value as Iterable<*>).forEachIndexed { position, item ->
                val transitioning = item as BackStackEntry
                if (position > index) {
                    getState().markComplete(transitioning)
                }
            }
        } else if (this !is ComposableRouteNavigator) {
            val backStack = getState().backStack.value as List<*>
            // The entry must already be on the back stack. Otherwise the call throws an argument
            // error naming the entry and the back stack, before anything is finished or popped.
            if (!backStack.contains(backStackEntry)) {
                throw CoreHelpers.argumentError(
                    backStack,
                    " which does not exist in back stack ",
                    CommonUtils.newStringBuilder().append("popBackStack was called with ").append(backStackEntry)
                )
            }
            // Walking backward from the top means the loop stops at backStackEntry, which the
            // check above proved is present.
            val iterator = MiscUtils.listIteratorAtEnd(backStack)
            var popped: BackStackEntry? = null
            do {
                if (this is ActivityRouteNavigator) {
                    // For activity navigators, finish is called once for each entry walked. A null
                    // activity stops the walk, and if that happens on the first step nothing is
                    // popped.
                    val activity = this.activity ?: break
                    activity.finish()
                }
                popped = iterator.previous() as BackStackEntry
            } while (popped != backStackEntry)
            if (popped != null) {
                getState().pop(popped, z)
            }
        } else {
            val navigator = this as ComposableRouteNavigator
            navigator.getState().popWithTransition(backStackEntry, z)
            // A composable pop only starts the transition and raises popInProgress. A later
            // navigate lowers it again.
            navigator.popInProgress.value = true
        }
    }

    /**
     * Navigates to the given back stack entries.
     */
    fun navigate(
        navigatorExtras: NavigationOptions?,
        entries: List<BackStackEntry>
    ) {
        if (this is DialogRouteNavigator) {
            // Dialog entries are pushed straight onto the back stack without being added to the
            // transition list here.
            for (backStackEntry in entries) {
                getState().push(backStackEntry)
            }
        } else if (this is ComposableRouteNavigator) {
            val navigatorSingleTop = this as ComposableRouteNavigator
            for (backStackEntry in entries) {
                val navState = navigatorSingleTop.getState()
                val transitions = navState.transitionsFlow
                val inTransition = transitions.value as Iterable<*>
                // an entry that is already transitioning and on the back stack is not pushed again
                if (inTransition.any { it === backStackEntry } &&
                    (navState.backStack.value as Iterable<*>).any { it === backStackEntry }
                ) {
                    continue
                }
                // Before the push, both the previous top entry and the new one are added to the
                // transitions. On an empty back stack only the new one is added.
                val previous = CollectionQueries.lastOrNull(navState.backStack.value as List<*>)
                if (previous != null) {
                    FlowSets.add(previous, transitions)
                }
                FlowSets.add(backStackEntry, transitions)
                navState.push(backStackEntry)
            }
            // The flag is cleared after the loop even when every entry was skipped, so any pending
            // pop flag ends with this navigate.
            navigatorSingleTop.popInProgress.value = false
        } else if (this is GraphRouteNavigator) {
            val navigator = this as GraphRouteNavigator
            for (backStackEntry in entries) {
                val ew = backStackEntry.destination as RouteGraph
                val ref = Ref.ObjectRef<Any?>()
                ref.element = backStackEntry.arguments
                val r1 = ew.nodes
                val startDestId = r1.startId
                val startDestRoute: String? = r1.startRoute
                val firstDestination: RouteDestination?

                if (startDestId == 0) {
                    if (startDestRoute == null) {
                        val graphId = ew.info.id.toString()
                        throw CommonUtils.illegalState(
                            StringConcat.concat(
                                "no start destination defined via app:startDestination for ",
                                if (r1.graph.info.id == 0) "the root navigation" else graphId,
                                CommonUtils.newStringBuilder()
                            )
                        )
                    }
                    firstDestination = r1.findNode(startDestRoute, false)
                } else if (startDestRoute == null) {
                    firstDestination = r1.nodeTable.get(startDestId) as RouteDestination?
                } else {
                    firstDestination = r1.findNode(startDestRoute, false)
                }

                if (firstDestination != null) {
                    if (startDestRoute != null) {
                        val renamed = firstDestination.info
                        // Arguments are only extracted from the start route when it differs from
                        // the destination's own route and the match yields a non-empty set.
                        if (startDestRoute != renamed.route) {
                            val deepLinkMatch = renamed.matchRoute(startDestRoute)
                            if (deepLinkMatch != null) {
                                val matchData = deepLinkMatch.args
                                if (matchData != null && !matchData.isEmpty()) {
                                    val defaults = emptyMap<String, Any?>()
                                    val pairs: Array<Pair<*, *>>
                                    if (defaults.isEmpty()) {
                                        pairs = arrayOf()
                                    } else {
                                        val collected = ValueHelpers.newListFor(defaults)
                                        val entryIterator = CommonUtils.entryIterator(defaults)
                                        while (entryIterator.hasNext()) {
                                            ConversionHelpers.addFromIterator(collected, entryIterator)
                                        }
                                        pairs = ConversionHelpers.toPairArray(collected)
                                    }
                                    val extracted = Bundles.bundleOf(pairs)
                                    // The merge order decides precedence: the defaults bundle
                                    // comes first, then the values matched from the route, then
                                    // the entry's own arguments. For a shared key the entry's
                                    // argument wins, so a route value of 5 and an entry value of 7
                                    // end as 7.
                                    extracted.putAll(matchData)
                                    val current = ref.element as Bundle?
                                    if (current != null) {
                                        extracted.putAll(current)
                                    }
                                    ref.element = extracted
                                }
                            }
                        }
                        val map = renamed.arguments
                        if (!ArgumentMaps.requiredKeys(map).isEmpty()) {
                            // The required keys are filtered with a predicate built over the
                            // merged arguments held in ref. Any key it selects is reported as
                            // missing, and navigation stops with an argument error.
                            val delta = KeyFilters.select(ArgumentMaps.requiredKeys(map), DispatchingFunction(ref, 1))
                            if (!delta.isEmpty()) {
                                throw CommonUtils.illegalArgument(
                                    CommonUtils.appendBracketClose(
                                        CommonUtils.newStringBuilder().append("Cannot navigate to startDestination ")
                                            .append(firstDestination).append(". Missing required arguments [")
                                            .append(delta)
                                    )
                                )
                            }
                        }
                    }
                    // The start destination is handed to its own navigator as one new entry,
                    // created from withDefaults applied to the merged arguments.
                    navigator.provider.getNavigator(firstDestination.navigatorName).navigate(
                        navigatorExtras,
                        listOf(
                            navigator.getState().createEntry(firstDestination.withDefaults(ref.element as Bundle?), firstDestination)
                        )
                    )
                    continue
                }

                // The display name is built from the start route, or else the start id, and stored
                // on the node set before the error is thrown.
                var qualifiedName = r1.displayName
                if (qualifiedName == null) {
                    qualifiedName = r1.startRoute
                    if (qualifiedName == null) {
                        qualifiedName = r1.startId.toString()
                    }
                    r1.displayName = qualifiedName
                }
                throw NavErrors.illegalArgument(
                    "navigation destination ",
                    qualifiedName,
                    " is not a direct child of this NavGraph"
                )
            }
        } else {
            // Each entry is mapped through EntryTransform and the ones EntryFilter matches are
            // dropped. Sequences are lazy, so the transform and filter run for each entry as the
            // loop advances, interleaved with the pushes.
            val source = entries.asSequence()
            val transform = EntryTransform(null, this, navigatorExtras, 2)
            val transformed = source.map(transform)
            val filter = EntryFilter(20)
            val filtered = transformed.filterNot(filter)
            val iterator: Iterator<*> = filtered.iterator()
            while (iterator.hasNext()) {
                val backStackEntry = iterator.next() as BackStackEntry
                getState().push(backStackEntry)
            }
        }
    }
}
