/*
 * Immutable value for a dialog button: its label and click action, plus two flags that every
 * instance holds as true. Equality and hashing therefore depend only on text and onClick, and
 * toString also reports fixed attributes that the class does not store.
 */
package app.assistant;

public final class Button extends AccessConfigBase {
    /**
     * Both flags are fixed to true for every instance, so they never tell two buttons apart in
     * equals or hashCode.
     */
    public final boolean isDismissOnClick = true;
    public final boolean isEnabled = true;
    public final String text;
    public final FloatSupplier onClick;

    public Button(FloatSupplier action, String text) {
        super(0);
        this.text = text;
        this.onClick = action;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Button) {
                Button other = (Button) o;
                if (this.isDismissOnClick == other.isDismissOnClick &&
                    this.isEnabled == other.isEnabled &&
                    Preconditions3.areEqual(this.text, other.text) &&
                    Preconditions3.areEqual(this.onClick, other.onClick)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The constant 1237 is what Boolean.hashCode gives for false, so a fixed false term is
        // mixed in between the flags and the text.
        int h1 = ((BoolOps.boolToInt(this.isDismissOnClick ? 1 : 0) * 31 + BoolOps.boolToInt(this.isEnabled ? 1 : 0)) * 31 + 1237) * 31;
        int h2 = BoolOps.hashStringWithSeed(this.text, h1 * 31) * 31;
        FloatSupplier click = this.onClick;
        return h2 + (click != null ? click.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = ArrayLists.newStringBuilder();
        sb.append("Button(isDismissOnClick=");
        sb.append(this.isDismissOnClick);
        sb.append(", isEnabled=");
        sb.append(this.isEnabled);
        HashUtils.appendKeyBoolean(", isLoading=", sb);
        sb.append(", mode=").append((Object)null);
        sb.append(", text=").append(this.text);
        sb.append(", contentDescription=").append((String)null);
        sb.append(", onClick=");
        return ComposerUtils.appendParenCloseChar(this.onClick, sb);
    }
}
