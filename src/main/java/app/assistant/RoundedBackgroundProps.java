/*
 * Value type describing a rounded background by its padding rect, corner radius and color, with
 * equals, hashCode and toString over all three fields.
 */
package app.assistant;

import android.graphics.RectF;

public final class RoundedBackgroundProps {
    public final RectF padding;
    public final float cornerRadius;
    public final int backgroundColor;

    public RoundedBackgroundProps(RectF padding, float cornerRadius, int backgroundColor) {
        this.padding = padding;
        this.cornerRadius = cornerRadius;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof RoundedBackgroundProps) {
                object = (RoundedBackgroundProps)object;
                // The radius is compared with Float.compare, so two NaN radii are equal while 0.0
                // and -0.0 differ.
                if (!Preconditions2.areEqual(this.padding, ((RoundedBackgroundProps)object).padding) || Float.compare(this.cornerRadius, ((RoundedBackgroundProps)object).cornerRadius) != 0 || this.backgroundColor != ((RoundedBackgroundProps)object).backgroundColor) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Calls padding.hashCode directly, so a null padding throws NullPointerException here.
        return StringUtil.combineIntFloat(this.padding.hashCode() * 31, this.cornerRadius) + this.backgroundColor;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = ValueHelpers.newStringBuilder();
        stringBuilder.append("RoundedBackgroundProps(padding=");
        stringBuilder.append(this.padding);
        stringBuilder.append(", cornerRadius=");
        stringBuilder.append(this.cornerRadius);
        stringBuilder.append(", backgroundColor=");
        return CommonUtils.appendIntParen(stringBuilder, this.backgroundColor);
    }
}
