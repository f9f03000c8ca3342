/*
 * Immutable value holding the two texts and two buttons of a dialog, plus a scrim drawable that is
 * the same for every instance. The no-argument constructor leaves all four parts null. equals
 * compares the four parts pairwise, and the scrim never changes the outcome because it never
 * varies.
 */
package app.assistant;

import com.lorletix.assistant.R;

public final class ButtonConfig extends AccessConfigBase {
    public final String primaryText;
    public final String secondaryText;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final int scrimResource;

    public ButtonConfig() {
        this(null, null, null, null);
    }

    /**
     * The argument order differs from the field order: buttons come first, then the primary and
     * secondary text.
     */
    public ButtonConfig(Button primary, Button secondary, String primaryText, String secondaryText) {
        super(0);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.primaryButton = primary;
        this.secondaryButton = secondary;
        this.scrimResource = R.drawable.ocdialog_scrim;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ButtonConfig) {
                ButtonConfig other = (ButtonConfig) o;
                if (Preconditions3.areEqual(this.primaryText, other.primaryText) &&
                    Preconditions3.areEqual(this.secondaryText, other.secondaryText) &&
                    Preconditions3.areEqual(this.primaryButton, other.primaryButton) &&
                    Preconditions3.areEqual(this.secondaryButton, other.secondaryButton) &&
                    this.scrimResource == other.scrimResource) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash combines the texts, a fixed 1237 term (Boolean.hashCode of false), the two
        // buttons with null counting as zero, another 1237, and finally the scrim id.
        int h1 = (ComposerUtils.stringHashOrZero(this.primaryText) * 31 + ComposerUtils.stringHashOrZero(this.secondaryText)) * 31;
        int h2 = ArrayLists.combineHash(h1, 1237);
        int h3 = (h2 * 31 * 31 * 31);
        Button b1 = this.primaryButton;
        int h4 = (h3 + (b1 == null ? 0 : b1.hashCode())) * 31;
        Button b2 = this.secondaryButton;
        int h5 = (ArrayLists.combineHash(h4, b2 == null ? 0 : b2.hashCode()) + 1237) * 31;
        return h5 + this.scrimResource;
    }
}
