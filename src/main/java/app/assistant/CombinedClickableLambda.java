/*
 * Builds the modifier chain for an element that reacts to click and long-click, as a
 * three-argument composable function. combine3 keeps the latest callbacks, a press-interaction
 * state, a key-press map, a press-offset state and a coroutine scope in the composer's slots. It
 * hands these shared values to an interaction handler, a pointer handler, a key click handler and
 * click semantics. Slots are read by position, so the order of rememberedValue and changed calls
 * must stay the same on every recomposition.
 */
package app.assistant;

import androidx.compose.foundation.Indication;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.Map;
import kotlinx.coroutines.CoroutineScope;

public final class CombinedClickableLambda extends FunctionBase implements TernaryFunction {
    public final boolean enabled;
    public final InteractionSource interactionSource;
    public final Indication indication;
    public final String onClickLabel;
    public final Role role;
    public final String onLongClickLabel;
    public final FloatSupplier onClick;
    public final FloatSupplier onLongClick;
    public final FloatSupplier onDoubleClick;

    /**
     * The double-click callback and the indication are fixed to null; the seven parameters supply
     * everything else.
     */
    public CombinedClickableLambda(InteractionSource interactionSource, Role role, String onClickLabel, String onLongClickLabel, FloatSupplier onClick, FloatSupplier onLongClick, boolean enabled) {
        super(3);
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDoubleClick = null;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.indication = null;
        this.onClickLabel = onClickLabel;
        this.role = role;
        this.onLongClickLabel = onLongClickLabel;
    }

    @Override
    public final Object combine3(Object p1, Object p2, Object p3) {
        Composer composer = MiscUtils.castToTracker(p2, p3);
        Preconditions2.checkIndex(p1, 0);
        // Opens the outer replaceable group, and every slot read below belongs to it.
        composer.startReplaceableGroup(-1490571386);
        // Each callback is wrapped in a state that is overwritten with the current value on every
        // call. Handlers created once therefore still reach the newest lambda rather than the one
        // captured at first composition.
        MutableState onClickState = RememberStateHelper.rememberMutableState(composer, onClick);
        MutableState onLongClickState = RememberStateHelper.rememberMutableState(composer, onLongClick);
        MutableState onDoubleClickState = RememberStateHelper.rememberMutableState(composer, onDoubleClick);
        // Only these presence flags go into the pointer-input keys, so replacing a callback with
        // another non-null one leaves the keys unchanged.
        boolean hasLongClick = StringUtil.isPresent(onLongClick);
        boolean hasDoubleClick = StringUtil.isPresent(onDoubleClick);
        Object nextSlot = composer.rememberedValue();
        Object composerEmpty = EmptyMarker.EMPTY;
        // EmptyMarker.EMPTY marks a slot with nothing stored yet; the press-interaction state
        // starts as null.
        if (nextSlot == composerEmpty) {
            nextSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            ComposerImpl.updateRemembered(composer, nextSlot);
        }
        MutableState pressInteractionState = (MutableState) nextSlot;
        Object nextSlot2 = composer.rememberedValue();
        if (nextSlot2 == composerEmpty) {
            // This key-press map lasts across recompositions and is shared by observeInteractions
            // and the key click handler.
            nextSlot2 = ObjectFactories.newLinkedHashMap();
            composer.updateRememberedValue(nextSlot2);
        }
        Map map = (Map) nextSlot2;
        // When disabled, a group with a different key is opened and left empty. The handler and
        // observer slots are then not read, so enabled and disabled keep separate slot layouts.
        if (enabled) {
            composer.startReplaceableGroup(-424537659);
            Boolean valueOf = hasLongClick;
            boolean changed = composer.changed(interactionSource);
            InteractionSource interactionSource2 = interactionSource;
            Object nextSlot3 = composer.rememberedValue();
            // The interaction handler is rebuilt whenever the interaction source changes, so it
            // never pairs an old source with the shared press state.
            if (changed || nextSlot3 == composerEmpty) {
                nextSlot3 = new InteractionHandler(pressInteractionState, 26, interactionSource2);
                composer.updateRememberedValue(nextSlot3);
            }
            ValueHelpers.subscribeWithFunction(composer, nextSlot3, valueOf);
            // 48 sets the bits that observeInteractions tests with i & 48, so it does not run its
            // own changed check on the press state.
            InteractionEffect.observeInteractions(interactionSource, composer, pressInteractionState, map, 48);
        } else {
            composer.startReplaceableGroup(-423862076);
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Closes the enabled or disabled group, so the slots after it sit at the same position in
        // both cases.
        ComposerImpl.end(composerImpl, false);
        Object nextSlot4 = composer.rememberedValue();
        if (nextSlot4 == composerEmpty) {
            // The press offset starts at PackedOffset(0L) and is shared by the pointer handler and
            // the key click handler.
            nextSlot4 = SnapshotStateKt.mutableStateOf(new PackedOffset(0L), SnapshotStateKt.structuralEqualityPolicy());
            ComposerImpl.updateAnchored(composerImpl, nextSlot4);
        }
        MutableState pressOffsetState = (MutableState) nextSlot4;
        Modifier2 modifier = Modifier2.Companion;
        InteractionSource interactionSource3 = interactionSource;
        // These four values are the pointer-input keys; PointerInputElement.equals compares them
        // element by element, so a change in any one makes the new element unequal to the old.
        Object[] objArr = {interactionSource3, Boolean.valueOf(hasLongClick), Boolean.valueOf(hasDoubleClick), Boolean.valueOf(enabled)};
        // The changed checks over the flags, the three callback states and the interaction source
        // are ORed together. Any true result, or an empty slot, builds a new PointerHandler.
        boolean changed2 = ValueHelpers.orWithFlow(composer, onLongClickState, ValueHelpers.orWithFlow(composer, onDoubleClickState, composer.changed(hasDoubleClick) | composer.changed(enabled)) | composer.changed(hasLongClick));
        boolean changed3 = ValueHelpers.orWithFlow(composer, onClickState, ValueHelpers.orWithFlow(composer, interactionSource3, changed2));
        InteractionSource interactionSource4 = interactionSource;
        Object nextSlot5 = composer.rememberedValue();
        if (changed3 || nextSlot5 == composerEmpty) {
            nextSlot5 = new PointerHandler(interactionSource4, pressOffsetState, pressInteractionState, onDoubleClickState, onLongClickState, onClickState, hasDoubleClick, enabled, hasLongClick);
            composer.updateRememberedValue(nextSlot5);
        }
        PointerInputElement pointerInputElement = new PointerInputElement((PointerInputEventHandler) nextSlot5, null, objArr);
        InteractionSource interactionSource5 = interactionSource;
        Indication indication2 = indication;
        Object nextSlot6 = composer.rememberedValue();
        // A coroutine scope tied to the composer's apply context is stored once and used by the
        // key click handler.
        if (nextSlot6 == composerEmpty) {
            nextSlot6 = new CompositionCoroutineScope(((ComposerImpl) composer).getApplyCoroutineContext());
            composer.updateRememberedValue(nextSlot6);
        }
        CoroutineScope coroutineScope = (CoroutineScope) nextSlot6;
        boolean enabled2 = enabled;
        String str = onClickLabel;
        Role role2 = role;
        String str2 = onLongClickLabel;
        FloatSupplier floatSupplier = onLongClick;
        FloatSupplier floatSupplier2 = onClick;
        Preconditions2.checkBoth(pointerInputElement, interactionSource5);
        Preconditions2.checkFour(coroutineScope, map, pressOffsetState, 4);
        Preconditions2.checkIndex(floatSupplier2, 12);
        // Order of the chain: a ClickableFunction with role, labels and callbacks, then the key
        // click handler, both wrapped by indicationModifier with the interaction source. A
        // RippleInteraction is appended when enabled, and the bare Modifier2.Companion otherwise.
        Modifier2 then = IndicationModifiers.indicationModifier(indication2, interactionSource5, ModifierFactory.composeWith(modifier, new ClickableFunction(role2, str, str2, floatSupplier, floatSupplier2, enabled2), true).then(new LambdaKey(new KeyClickHandler(interactionSource5, pressOffsetState, map, floatSupplier2, coroutineScope, enabled2)))).then((Modifier2) (enabled2 ? new RippleInteraction(interactionSource5) : modifier));
        Preconditions2.checkIndex(then, 0);
        // Composed click semantics follow, and the pointer-input element is appended last.
        Modifier2 then2 = ComposedModifiers.composed(then, ComposedFunctions.Instance, new ClickableSemantics(interactionSource5, enabled2)).then(pointerInputElement);
        // Closes the outer group; without it the composer's groups would be left unbalanced.
        ComposerImpl.end(composerImpl, false);
        return then2;
    }
}
