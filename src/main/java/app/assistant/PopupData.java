package app.assistant;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

/**
 * One popup of a popup host: whether it is visible, and whether its dismissal was asked for (a
 * popup that is no longer visible asks for it, and the host then removes it).
 */
public final class PopupData {
    public final MutableState visibleState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState dismissRequest = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Where the popup sits: a PopupAlignment (placed in its host) or a PositionProvider (placed
     * against an anchor).
     */
    public final Object popupAlignment;
    /** The popup's enter and exit motion (a MotionSpec). */
    public final Object motionSpec;
    /** Unique per popup; keys the popup's group in the host. */
    public final String tag;
    /** Called when the user taps outside the popup; null when such taps do nothing. */
    public final FloatSupplier dismissListener;
    /** The popup's composable content. */
    public final BinaryAction content;
    /** Stacking group: popups of a higher group are drawn above. */
    public final int zGroup;
    /** True when the popup draws its scrim and keeps the outside from taking taps. */
    public final boolean persistent;

    public PopupData(Object popupAlignment, Object motionSpec, java.util.UUID key, FloatSupplier dismissListener, BinaryAction content, int zGroup, boolean persistent) {
        this.popupAlignment = popupAlignment;
        this.motionSpec = motionSpec;
        this.tag = key.toString();
        this.dismissListener = dismissListener;
        this.content = content;
        this.zGroup = zGroup;
        this.persistent = persistent;
    }
}
