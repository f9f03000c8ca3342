package app.assistant

import androidx.compose.runtime.snapshots.SnapshotStateList

object DialogHost {

    /**
     * Keeps one disposable effect per dialog entry, tied to that entry's lifecycle. The integer
     * group keys given to the composer identify groups across recompositions and must not change.
     */
    @JvmStatic
    fun RenderDialogEntries(
        composer: ComposeWriter,
        dialogEntries: Collection<*>,
        settledEntries: List<*>,
        changed: Int
    ) {
        composer.startRestartGroup(1537894851)
        val dirty = if ((changed and 6) == 0) CoreHelpers.changedBits(composer, settledEntries) or changed else changed
        // A parameter whose bits in changed are clear is compared here. If neither parameter
        // changed and the composer allows skipping, the whole body is skipped.
        if (((if ((changed and 0x30) == 0) dirty or CoreHelpers.changedBitsForSecond(composer, dialogEntries) else dirty) and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val atTop = ConversionHelpers.asBoolean(ComposeWriterImpl.readLocalOf(InspectionLocal.KEY, composer))

            for (item in dialogEntries) {
                val entry = item as BackStackEntry
                val dialogState = entry.entryState.lifecycle
                val keysChanged = ValueHelpers.changedTriple(composer, settledEntries, entry, composer.changedFlag(atTop))
                var backStackRetainer = composer.rememberedValue()
                // The effect object is rebuilt when settledEntries, the entry or the inspection
                // flag changes; otherwise the remembered one is reused.
                if (keysChanged || backStackRetainer === EmptyMarker.EMPTY) {
                    backStackRetainer = EntryDisposeEffect(entry, settledEntries, atTop)
                    composer.updateRememberedValue(backStackRetainer)
                }
                FactoryHelpers.disposableEffect(composer, backStackRetainer, dialogState)
            }
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block captures the same arguments so this group can be recomposed on its
            // own.
            scope.block = ListScopeRestart(settledEntries, dialogEntries, changed, 7)
        }
    }

    @JvmStatic
    fun DialogHostContent(composer: ComposeWriter, er: DialogRouteNavigator, changed: Int) {
        composer.startRestartGroup(294589392)
        if (((if ((changed and 6) == 0) CoreHelpers.changedBits(composer, er) or changed else changed) and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val holder = SaveableStates.rememberHolder(composer)
            val dialogEntriesState = er.getState().backStack
            val context = EmptyContext.INSTANCE
            val dialogEntriesStateFrozen = FlowStates.collect(composer, dialogEntriesState.getValue(), context, dialogEntriesState, 0)
            val state = dialogEntriesStateFrozen.value as Iterable<*>

            val retainerHolder = composer as ComposeWriterImpl
            val atTop = ConversionHelpers.asBoolean(ComposeWriterImpl.readLocal(retainerHolder, InspectionLocal.KEY))

            val stateChanged = composer.changed(state)
            var remembered = composer.rememberedValue()
            // The shown list is rebuilt only when the collected back stack changes. Being a
            // SnapshotStateList, its readers recompose when its contents change.
            if (stateChanged || remembered === EmptyMarker.EMPTY) {
                val list = SnapshotStateList<Any?>()
                remembered = list
                val collection = FactoryHelpers.newList()
                for (item in state) {
                    val entry = item as BackStackEntry
                    // outside inspection mode only entries that are at least started are shown
                    if (!atTop && !entry.entryState.lifecycle.currentStage.isAtLeast(LifecycleStage.STARTED)) {
                        continue
                    }
                    collection.add(item)
                }
                list.addAll(collection)
                ComposeWriterImpl.storeRemembered(retainerHolder, remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val derivedSettledEntries = remembered as SnapshotStateList<Any?>

            // Effects for the whole back stack are set up before any dialog is shown.
            RenderDialogEntries(composer, dialogEntriesStateFrozen.value as Collection<*>, derivedSettledEntries, 0)

            val a03 = er.getState().transitionsInProgress
            val lnState = FlowStates.collect(composer, a03.getValue(), context, a03, 0)

            var retained = composer.rememberedValue()
            val empty = EmptyMarker.EMPTY
            // This list has no key, so it lives as long as the composition and is shared by every
            // dialog and the transition effect.
            if (retained === empty) {
                retained = SnapshotStateList<Any?>()
                ComposeWriterImpl.storeRemembered(retainerHolder, retained)
            }
            val retainedState = retained as SnapshotStateList<*>

            // This replace group is closed by the endGroup call after the loop, and the two must
            // stay paired.
            composer.startReplaceGroup(-367418626)
            for (item in derivedSettledEntries) {
                val entry = item as BackStackEntry
                val destination = entry.destination as DialogDestination
                val keysChanged = ValueHelpers.changedPair(composer, er, entry)
                var ld = composer.rememberedValue()
                // The dismiss callback is rebuilt only when the navigator or the entry changes.
                if (keysChanged || ld === empty) {
                    ld = DismissCallback(er, 8, entry)
                    composer.updateRememberedValue(ld)
                }
                DialogWindows.show(
                    composer,
                    destination.properties,
                    ld as NoArgCallback,
                    ComposableLambdas.remember(
                        composer,
                        DialogContent(holder, retainedState, entry, destination, er),
                        1129586364
                    ),
                    0x180,
                    0x0
                )
            }
            ComposeWriterImpl.endGroup(retainerHolder, false)

            val value = lnState.value
            val effectKeysChanged = composer.changed(lnState) or composer.changedInstance(er)
            var effect = composer.rememberedValue()
            // The effect block is rebuilt when lnState or the navigator instance changes.
            if (effectKeysChanged || effect === empty) {
                effect = TransitionEffect(retainedState, lnState, er, null, 21)
                composer.updateRememberedValue(effect)
            }
            Effects.launched(composer, value, retainedState, effect as EffectBlock)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = ScopeRestart(changed, 5, er)
        }
    }
}
