/*
 * Wraps one packed color value as an image model, which ImageModelContent turns into a
 * ColorRequest. Two instances are equal exactly when their color fields match, and hashCode is
 * derived from that same field, so equal models hash alike.
 */
package app.assistant;

public final class ColorModel implements ImageModel {
    public final long color;

    public ColorModel(long color) {
        this.color = color;
    }

    @Override
    public final boolean equals(final Object other) {
        boolean equal = false;
        if (other instanceof ColorModel) {
            long otherColor = ((ColorModel) other).color;
            long defaultColor = ColorValues.DEFAULT_COLOR;
            if (this.color == otherColor) {
                equal = true;
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        long defaultColor = ColorValues.DEFAULT_COLOR;
        return AssistantScopeImpl.hashLong(this.color);
    }

    @Override
    public final String toString() {
        StringBuilder builder = ValueHelpers.newStringBuilder().append("Color(color=");
        return ComposerUtils.appendAndBuild(ColorValues.colorString(this.color), builder);
    }
}
