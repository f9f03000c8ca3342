/*
 * Holds the density, layout direction, canvas and packed size for one draw, with value equality
 * over all four fields and a readable toString.
 */
package app.assistant;

import androidx.compose.ui.graphics.Canvas;

/**
 * Mutable holder for the parameters of a draw pass.
 */
public final class DrawParams {

    public Density density;
    public LayoutDirection layoutDirection;
    public Canvas canvas;
    public long size;

    /**
     * Two instances are equal when density and canvas match by Preconditions2.areEqual,
     * layoutDirection is the identical reference and the size longs are equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DrawParams) {
                DrawParams val = (DrawParams) other;
                if (Preconditions2.areEqual(this.density, val.density)) {
                    if (this.layoutDirection == val.layoutDirection) {
                        if (Preconditions2.areEqual(this.canvas, val.canvas)) {
                            if (this.size == val.size) {
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the four fields in declaration order. layoutDirection must be non-null here,
        // because its hashCode is called directly.
        int result = HashUtils.hashOf(this.density);
        int val = (result + this.layoutDirection.hashCode()) * 31;
        result = BoolOps.hashWith(this.canvas, val);
        return ComposerUtils.combineHash(this.size, result);
    }

    @Override
    public final String toString() {
        StringBuilder sb = ArrayLists.newStringBuilder();
        sb.append("DrawParams(density=");
        sb.append(this.density);
        sb.append(", layoutDirection=");
        sb.append(this.layoutDirection);
        sb.append(", canvas=");
        sb.append(this.canvas);
        sb.append(", size=");
        // The size is rendered through Size2.formatSize rather than as the raw long.
        return ComposerUtils.appendAndBuild(Size2.formatSize(this.size), sb);
    }
}
