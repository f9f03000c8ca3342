/*
 * Acts as both a saved-state controller and a composable wrapper around other content. Saved-state
 * calls go to a MapWrapper built from the given controller and map. Rendering goes to the wrapped
 * content, after which a value keyed on the argument and this wrapper is remembered and
 * subscribed. Before the saved map is returned, every key in registeredKeys is removed through the
 * content.
 */
package app.assistant;

import java.util.Map;

public final class DelegatingRegistry implements SavedStateRegistryController, ComposableContent {
    public final SavedStateRegistryController delegate;
    public final ObjectSet registeredKeys;
    public final ComposableContent content;

    /**
     * The caller's map and a KeyedState built from the controller are combined into one
     * MapWrapper. All later saved-state calls go through it, not the raw controller.
     */
    public DelegatingRegistry(ComposableContent content, SavedStateRegistryController controller,
            Map registry) {
        KeyedState created = KeyedState.create(controller, 22);
        MapWrapper wrapped = new MapWrapper(registry, created);
        this.delegate = wrapped;
        this.content = content;
        this.registeredKeys = ObjectSet.create();
    }

    @Override
    public void invoke(Composer composer, Object obj, BinaryAction slot,
            int flags) {
        composer.startRestartGroup(-858296452);
        int mask = flags;
        // Bit fields are as in ComposeHelpers: 1–3 for obj, 4–6 for slot, 7–9 for this wrapper.
        // Each is filled only when the caller left it zero.
        if ((flags & 6) == 0) {
            mask |= CommonUtils.sizeWithRefX(composer, obj);
        }
        if ((flags & 48) == 0) {
            mask |= CommonUtils.sizeWithWideX(composer, slot);
        }
        if ((flags & 384) == 0) {
            mask |= CommonUtils.sizeWithPairX(composer, this);
        }
        boolean needsRecompose = CommonHelpers.shouldRecompose(composer, mask,
                StringUtil.maskNotEqual(mask & 147, 146));
        if (needsRecompose) {
            // Only the obj and slot fields (mask & 14 and mask & 112) are passed on. Bit 0 and
            // this wrapper's own bits are dropped.
            content.invoke(composer, obj, slot, mask & 14 | mask & 112);

            boolean observerChanged = StringUtil.changed(
                            composer, this, obj);
            Object keyValue = composer.rememberedValue();
            // The remembered value is rebuilt when obj differs from the last pass or on the first
            // pass (empty marker). Otherwise the stored value is reused.
            if (observerChanged || keyValue == EmptyMarker.EMPTY) {
                keyValue = RememberHelper.remember(composer, obj, this, 16);
            }
            ArrayLists.subscribeWithFunction(
                    composer, keyValue, obj);
        } else {
            composer.skipToGroupEnd();
        }
        composer.endRestartGroup();
        RecomposeScopeImpl scopeUpdate = composer.getScopeUpdate();
        if (scopeUpdate != null) {
            // The replay block captures the original flags, not the computed mask.
            scopeUpdate.block = new UpdateLambdaA(this, obj, slot, flags, 0);
        }
    }

    @Override
    public boolean isSavableValue(Object value) {
        return delegate.isSavableValue(value);
    }

    @Override
    public Object consumeRestoredStateForKey(String key) {
        return delegate.consumeRestoredStateForKey(key);
    }

    @Override
    public Map getSavedStateMap() {
        // registeredKeys is read as an open-addressed table. Each metadata long packs eight
        // one-byte slot tags, and a tag below 128 marks an occupied slot.
        ObjectSet keys = registeredKeys;
        Object[] elements = keys.elements;
        long[] metadata = keys.metadata;
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                // Only visit groups that hold at least one occupied slot
                if ((CommonUtils.fullSlotBits(slots) & 0x8080808080808080L) != -9187201950435737472L) {
                    // Every group has 8 slots except the last, which may be shorter.
                    // lastGroupOffset works out how many of its slots are real.
                    int slotCount = 8 - CommonHelpers.lastGroupOffset(group, lastIndex);
                    for (int index = 0; index < slotCount; index++) {
                        // The low byte is the current slot's tag. Shifting right by 8 moves to the
                        // next slot.
                        if ((0xffL & slots) < 128L) {
                            Object key = CommonHelpers.elementAt(elements, group, index);
                            content.remove(key);
                        }
                        slots >>= 8;
                    }
                    // Only the final group can be shorter than 8, so a partial group ends the
                    // scan.
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastIndex) {
                    break;
                }
                group++;
            }
        }
        // The map comes from the delegate after all keys are removed. The removals therefore
        // happen before the caller sees the map.
        return delegate.getSavedStateMap();
    }

    @Override
    public Subscription registerSavedStateProvider(String key, FloatSupplier provider) {
        return delegate.registerSavedStateProvider(key, provider);
    }

    @Override
    public void remove(Object value) {
        content.remove(value);
    }
}
