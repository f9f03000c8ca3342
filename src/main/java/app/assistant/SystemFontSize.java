/*
 * Holds an integer font-size adjustment and uses only that integer for equality and hash code.
 */
package app.assistant;

public final class SystemFontSize {
    public final int fontSizeAdjustment;

    public SystemFontSize(int i) {
            // DimenRes.getTextSize adds this value to every text size it resolves.
            this.fontSizeAdjustment = i;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check short-circuits before the type test.
        if (this != other) {
            if (other instanceof SystemFontSize) {
                return this.fontSizeAdjustment == ((SystemFontSize) other).fontSizeAdjustment;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.fontSizeAdjustment;
    }

    @Override
    public final String toString() {
        return StringUtils.formatInt(this.fontSizeAdjustment, "OCSystemFontSize(fontSizeAdjustment=");
    }
}
