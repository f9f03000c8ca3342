/*
 * Holds the label, style and click callback of one dialog button. Equality and hashing are
 * value-based over the label, the enabled flag, the style and the callback, so buttons built from
 * equal inputs compare equal.
 */
package app.assistant;

public final class DialogButton extends AccessConfigBase {
    public final String label;
    public final FloatSupplier onClick;
    /**
     * Final and set at declaration, so every button is enabled.
     */
    public final boolean enabled = true;
    public final Options style;

    public DialogButton(Options options, String str, FloatSupplier floatSupplier) {
        super(0);
        Preconditions2.checkTriple(str, 0, floatSupplier);
        this.label = str;
        this.style = options;
        this.onClick = floatSupplier;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DialogButton) {
                DialogButton other = (DialogButton) obj;
                return Preconditions2.areEqual(this.label, other.label) && this.enabled == other.enabled && this.style == other.style && Preconditions2.areEqual(this.onClick, other.onClick);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash folds in the label, then enabled, then the style (0 when null), then the
        // callback, multiplying by 31 at each step. These are the fields that equals compares.
        int intValue = (CommonHelpers.hashString(this.label) * 31 + StringUtil.booleanToInt(this.enabled ? 1 : 0)) * 31;
        Options options = this.style;
        return CommonHelpers.combineHash(this.onClick, ValueHelpers.combineHash(intValue, options == null ? 0 : options.hashCode()));
    }
}
