/*
 * Computes where a popup goes relative to its anchor, padding it by layoutSpec and keeping it
 * inside the window. calculatePosition grows the content size by the paddings and aligns that
 * padded box within the anchor size using alignment. It then combines the result with the anchor
 * position. Finally it shifts each axis back into the window, moving the popup to the anchor's
 * other side in some overflow cases.
 */
package app.assistant;

import androidx.compose.ui.Alignment;

public final class PopupPositionProvider implements PositionProvider {
    public final Alignment alignment;
    public final PopupLayoutSpec layoutSpec;
    public final StateHolder anchorBoundsState;

    public PopupPositionProvider(PopupLayoutSpec layoutSpec, StateHolder anchorBoundsState, Alignment alignment) {
        Preconditions2.checkArgs(anchorBoundsState, alignment);
        this.alignment = alignment;
        this.layoutSpec = layoutSpec;
        this.anchorBoundsState = anchorBoundsState;
    }

    @Override
    public final LongPair getAnchorBounds() {
        return (LongPair) this.anchorBoundsState.getValue();
    }

    @Override
    public final long calculatePosition(Density density, LayoutDirection layoutDirection, LongPair anchorBounds, long contentSize, long windowSize) {
        Preconditions2.checkArg(anchorBounds, 2);
        Preconditions2.checkPair(density, layoutDirection);
        PopupLayoutSpec spec = this.layoutSpec;
        boolean ltr = layoutDirection == LayoutDirection.Ltr;

        Object direction = ltr ? layoutDirection : null;
        // hDensity is the left padding in pixels and hPadding the right; these are start and end
        // in Ltr, and end and start otherwise.
        int hDensity = direction != null ? density.roundToPx(spec.getStartPadding((LayoutDirection) direction)) : density.roundToPx(spec.getEndPadding(layoutDirection));

        Object direction2 = ltr ? layoutDirection : null;
        int hPadding = direction2 != null ? density.roundToPx(spec.getEndPadding((LayoutDirection) direction2)) : density.roundToPx(spec.getStartPadding(layoutDirection));

        int vPadding = density.roundToPx(spec.getTopPadding());
        long popupSize = BoxedFlags.packIntPair((int) (contentSize >> 32) + hDensity + hPadding, (int) (contentSize & 0xffffffffL) + vPadding + density.roundToPx(spec.getBottomPadding()));

        // anchorBounds.first is the space handed to align. Adding (hDensity, vPadding) then moves
        // the content inside its left and top padding.
        long offset = LongHolderFactory.combineOffsets(AlignmentOffsets.align(this.alignment, layoutDirection, popupSize, anchorBounds.first), BoxedFlags.packIntPair(hDensity, vPadding));

        // Shift the popup along each axis so that it stays inside the window.
        long anchorBounds2 = anchorBounds.second;
        int anchorLeft = (int) (anchorBounds.first >> 32);
        int offsetX = (int) (offset >> 32);
        int popupW = (int) (popupSize >> 32);
        int windowW = (int) (windowSize >> 32);
        int targetX = (int) (anchorBounds2 >> 32) + offsetX;
        int shiftX = 0;
        if (targetX < 0) {
            // If more than half the popup lies before the anchor origin, it jumps right by
            // anchorLeft + popupW. When anchorLeft + targetX + popupW <= 0, it is instead shifted
            // by -targetX to x = 0.
            if (offsetX < -(popupW / 2)) {
                if (anchorLeft + targetX + popupW <= 0) {
                    shiftX = -targetX;
                } else {
                    shiftX = anchorLeft + popupW;
                }
            } else {
                shiftX = -targetX;
            }
        } else {
            int rightEdge = targetX + popupW;
            if (rightEdge > windowW) {
                // Example: window width 1000, anchorLeft 50, popupW 200, targetX 950 with offsetX
                // 50. The right edge 1150 overflows and 950 - 50 - 200 > 0, so shiftX = -250 moves
                // the popup to 700 with its right edge at 900. With offsetX 0 and targetX 900, it
                // would only be pulled left by 100.
                if (offsetX <= 0 || targetX - anchorLeft - popupW <= 0) {
                    shiftX = -(rightEdge - windowW);
                } else {
                    shiftX = -anchorLeft - popupW;
                }
            }
        }

        int anchorTop = (int) (anchorBounds.first & 0xffffffffL);
        int offsetY = (int) (offset & 0xffffffffL);
        int popupH = (int) (popupSize & 0xffffffffL);
        int windowH = (int) (windowSize & 0xffffffffL);
        int targetY = (int) (anchorBounds2 & 0xffffffffL) + offsetY;
        int shiftY = 0;
        if (targetY < 0) {
            // The vertical pass mirrors the horizontal one, using anchorTop, popupH and windowH.
            if (offsetY < -(popupH / 2)) {
                if (anchorTop + targetY + popupH <= 0) {
                    shiftY = -targetY;
                } else {
                    shiftY = anchorTop + popupH;
                }
            } else {
                shiftY = -targetY;
            }
        } else {
            int bottomEdge = targetY + popupH;
            if (bottomEdge > windowH) {
                if (offsetY <= 0 || targetY - anchorTop - popupH <= 0) {
                    shiftY = -(bottomEdge - windowH);
                } else {
                    shiftY = -anchorTop - popupH;
                }
            }
        }

        long shift = BoxedFlags.packIntPairReversed(shiftX, shiftY);
        return LongHolderFactory.combineOffsets(LongHolderFactory.combineOffsets(anchorBounds2, offset), shift);
    }
}
