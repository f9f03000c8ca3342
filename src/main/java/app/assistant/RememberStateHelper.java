/*
 * Stores one mutable state per call position and writes the given value into it on every call. The
 * state is created with that value on first composition and reused from the slot afterwards, so it
 * always holds the latest argument.
 */
package app.assistant;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class RememberStateHelper {
    public static final MutableState rememberMutableState(Composer composer, Object obj) {
        Object nextSlot = composer.rememberedValue();
        if (nextSlot == EmptyMarker.EMPTY) {
            nextSlot = SnapshotStateKt.mutableStateOf(obj, SnapshotStateKt.structuralEqualityPolicy());
            ComposerImpl.updateRemembered(composer, nextSlot);
        }
        MutableState mutableState = (MutableState) nextSlot;
        // Under the structural equality policy, setting a value equal to the current one is not
        // recorded as a change.
        mutableState.setValue(obj);
        return mutableState;
    }
}
