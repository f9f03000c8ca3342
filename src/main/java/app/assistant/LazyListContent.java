/*
 * Captures a list layout's arguments so a two-argument composable lambda can later emit
 * ListLayoutKt.ListLayout with them. Only the first invoke argument, the Composer, is read. The
 * stored style code is converted by DurationMapper.mapStyle on every call, while maxLines passes
 * through unchanged.
 */
package app.assistant;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LazyListContent implements BinaryAction {
    public final Modifier2 modifier;
    public final LazyListState listState;
    public final PopupLayoutSpec colors;
    public final boolean expanded;
    public final RowAlignment interactionSource;
    public final SizeAlignment sheetContent;
    public final DragHandler dragHandler;
    public final boolean enabled;
    public final ListHost dialogHost;
    public final Function1 onItemClick;
    public final int style;
    public final int maxLines;

    /**
     * Positional arguments map as z to expanded, z2 to enabled, i to style and i2 to maxLines; the
     * field order differs, so callers must keep this argument order.
     */
    public LazyListContent(ListHost listHost, DragHandler dragHandler, RowAlignment rowAlignment, PopupLayoutSpec popupLayoutSpec, LazyListState lazyListState, SizeAlignment sizeAlignment, Modifier2 modifier2, Function1 function1, int i, int i2, boolean z, boolean z2) {
        this.modifier = modifier2;
        this.listState = lazyListState;
        this.colors = popupLayoutSpec;
        this.expanded = z;
        this.interactionSource = rowAlignment;
        this.sheetContent = sizeAlignment;
        this.dragHandler = dragHandler;
        this.enabled = z2;
        this.dialogHost = listHost;
        this.onItemClick = function1;
        this.style = i;
        this.maxLines = i2;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;

        int textStyle = DurationMapper.mapStyle(this.style);
        int fontSize = this.maxLines;
        // expanded feeds ListLayout's enabled slot and enabled feeds its visible slot, so swapping
        // them changes behaviour.
        boolean isEnabled = this.expanded;
        boolean isVisible = this.enabled;

        ListLayoutKt.ListLayout(this.dialogHost, this.dragHandler, this.interactionSource, this.colors, this.listState, composer, this.sheetContent, this.modifier, this.onItemClick, textStyle, fontSize, isEnabled, isVisible);
        return Unit.INSTANCE;
    }
}
