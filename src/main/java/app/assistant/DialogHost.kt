/*
 * Shows each dialog destination of a dialog navigator in its own window and keeps the navigator's
 * transitions in step with composition. DialogHostContent remembers a snapshot list of back stack
 * entries that are at least started, or of all entries while atTop is true. RenderDialogEntries
 * keeps that list current from each entry's lifecycle. Each listed entry gets a window whose
 * content holds the entry in a second list while it is composed. The navigator completes an
 * entry's transition when that content is disposed, or when a launched effect finds the entry in
 * neither the back stack nor that list.
 */
package app.assistant

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.CoroutineScope

object DialogHost {

    @JvmStatic
    fun RenderDialogEntries(
        composer: Composer,
        dialogEntries: Collection<*>,
        settledEntries: List<*>,
        changed: Int
    ) {
        composer.startRestartGroup(1537894851)
        val dirty = if ((changed and 6) == 0) ChangedFlags.changedFirst(composer, settledEntries) or changed else changed
        // The parameters are only compared with the composer when the incoming change flags leave
        // their state open. The whole body is skipped when the combined flags show no change and
        // the composer is skipping.
        if (((if ((changed and 0x30) == 0) dirty or ChangedFlags.changedSecond(composer, dialogEntries) else dirty) and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val atTop = ComposerImpl.readLocal<Any?>(InspectionLocal.KEY, composer) as Boolean
            @Suppress("UNCHECKED_CAST")
            val shown = settledEntries as MutableList<Any?>

            for (item in dialogEntries) {
                val entry = item as BackStackEntry
                val dialogState = entry.lifecycle
                // The effect is rebuilt whenever the settled list, the entry or atTop changes, so
                // the observer never captures stale values.
                val keysChanged = ValueHelpers.changedTriple(composer, settledEntries, entry, composer.changed(atTop))
                var backStackRetainer = composer.rememberedValue()
                if (keysChanged || backStackRetainer === EmptyMarker.EMPTY) {
                    backStackRetainer = { _: DisposableEffectScope ->
                        // the entry is shown from ON_START (always while inspecting) to ON_STOP
                        val observer = LifecycleEventObserver { _, event ->
                            if (atTop && !shown.contains(entry)) {
                                // While atTop is true, any lifecycle event adds the entry, even
                                // one that arrives before ON_START. The contains checks keep
                                // duplicates out of the list.
                                shown.add(entry)
                            }
                            if (event == Lifecycle.Event.ON_START && !shown.contains(entry)) {
                                shown.add(entry)
                            }
                            // ON_STOP removes the entry in either mode. With atTop true, an
                            // ON_STOP first adds the entry and then removes it.
                            if (event == Lifecycle.Event.ON_STOP) {
                                shown.remove(entry)
                            }
                        }
                        entry.lifecycle.addObserver(observer)
                        object : DisposableEffectResult {
                            override fun dispose() {
                                // Removing the observer on dispose stops an entry that has left
                                // composition from changing the settled list.
                                entry.lifecycle.removeObserver(observer)
                            }
                        }
                    }
                    composer.updateRememberedValue(backStackRetainer)
                }
                ValueHelpers.subscribe(composer, backStackRetainer, dialogState)
            }
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = MultiTypeInvoker(settledEntries, dialogEntries, changed, 7)
        }
    }

    @JvmStatic
    fun DialogHostContent(composer: Composer, er: DialogRouteNavigator, changed: Int) {
        // The back stack and transition states are read through getState, which throws if the
        // navigator has not been attached yet.
        composer.startRestartGroup(294589392)
        if (((if ((changed and 6) == 0) ChangedFlags.changedFirst(composer, er) or changed else changed) and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // Each dialog is composed in its own window's composition, which keeps no saveable
            // state, so no saveable state holder is set up for the entries.
            val dialogEntriesState = er.getState().backStack
            val dialogEntriesStateFrozen = FlowCollectors.collectState(composer, dialogEntriesState)
            val state = dialogEntriesStateFrozen.value as Iterable<*>

            val retainerHolder = composer as ComposerImpl
            val atTop = ComposerImpl.readLocal<Any?>(retainerHolder, InspectionLocal.KEY) as Boolean

            val stateChanged = composer.changed(state)
            // Remembered slots are matched by call order. The settled list, the retained list, the
            // per-entry dismiss lambdas and the effect must keep this order, or they read each
            // other's values.
            var remembered = composer.rememberedValue()
            // The settled list is rebuilt only when the back stack value changes. Between
            // rebuilds, the lifecycle observers in RenderDialogEntries add and remove its entries.
            if (stateChanged || remembered === EmptyMarker.EMPTY) {
                val list = SnapshotStateList<Any?>()
                remembered = list
                val collection = ArrayList<Any?>()
                for (item in state) {
                    val entry = item as BackStackEntry
                    // outside inspection mode only entries that are at least started are shown
                    if (!atTop && !entry.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        continue
                    }
                    collection.add(item)
                }
                list.addAll(collection)
                ComposerImpl.storeRemembered(retainerHolder, remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val derivedSettledEntries = remembered as SnapshotStateList<Any?>

            // The settled list decides which dialogs get windows below, while RenderDialogEntries
            // receives the full back stack to observe.
            RenderDialogEntries(composer, dialogEntriesStateFrozen.value as Collection<*>, derivedSettledEntries, 0)

            val a03 = er.getState().transitionsInProgress
            val lnState = FlowCollectors.collectState(composer, a03)

            var retained = composer.rememberedValue()
            val empty = EmptyMarker.EMPTY
            // The retained list is created once and is not keyed on the back stack, so entries
            // whose dialogs are still composed stay in it across back stack changes.
            if (retained === empty) {
                retained = SnapshotStateList<Any?>()
                ComposerImpl.storeRemembered(retainerHolder, retained)
            }
            @Suppress("UNCHECKED_CAST")
            val retainedState = retained as SnapshotStateList<Any?>

            // This replace group is closed by the end call after the loop, and the two must
            // stay paired.
            composer.startReplaceGroup(-367418626)
            for (item in derivedSettledEntries) {
                val entry = item as BackStackEntry
                val destination = entry.destination as DialogDestination
                val keysChanged = ValueHelpers.changedPair(composer, er, entry)
                var ld = composer.rememberedValue()
                if (keysChanged || ld === empty) {
                    // The dismiss callback is remembered per navigator and entry, so a dialog
                    // keeps the same callback across recompositions.
                    ld = { er.dismiss(entry) }
                    composer.updateRememberedValue(ld)
                }
                DialogWindows.show(
                    composer,
                    destination.properties,
                    ld as Function0<*>,
                    RememberRowKey.remember(
                        composer,
                        { c: Any?, _: Any? ->
                            val content = c as Composer
                            // While the dialog is in the composition its entry counts as one to
                            // dispose; when it leaves, the entry's transition is complete.
                            ValueHelpers.subscribe(content, { _: DisposableEffectScope ->
                                retainedState.add(entry)
                                object : DisposableEffectResult {
                                    override fun dispose() {
                                        // Disposing the dialog's content completes the entry's
                                        // transition and then stops counting it as a dialog still
                                        // to dispose.
                                        er.onTransitionComplete(entry)
                                        retainedState.remove(entry)
                                    }
                                }
                            }, entry)
                            destination.content(content, entry, 0)
                        },
                        1129586364
                    ),
                    0x180,
                    0x0
                )
            }
            ComposerImpl.end(retainerHolder, false)

            val value = lnState.value
            // The effect block is rebuilt when the transition state object or the navigator
            // instance changes.
            val effectKeysChanged = composer.changed(lnState) or composer.changedInstance(er)
            var effect = composer.rememberedValue()
            if (effectKeysChanged || effect === empty) {
                // Entries that left the back stack and have no dialog to dispose finish their
                // transition here.
                val block: suspend CoroutineScope.() -> Unit = {
                    for (item in lnState.value as Iterable<*>) {
                        val entry = item as BackStackEntry
                        // An entry is only completed here when it is in neither the back stack nor
                        // the retained list. An entry whose dialog content is still composed is
                        // completed by that content's dispose instead.
                        if (!er.getState().backStack.value.contains(entry) && !retainedState.contains(entry)) {
                            er.onTransitionComplete(entry)
                        }
                    }
                }
                effect = block
                composer.updateRememberedValue(effect)
            }
            // keyed on the transitions and the list of dialogs to dispose, like a two-key
            // LaunchedEffect
            LaunchedEffectEntry.remember(composer, effect, listOf(value, retainedState))
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = { c: Any?, _: Any? ->
                DialogHostContent(c as Composer, er, DurationMapper.mapDuration(changed))
            }
        }
    }
}
