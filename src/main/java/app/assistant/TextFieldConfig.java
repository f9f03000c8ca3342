package app.assistant;

import android.graphics.Typeface;

/**
 * What a text field's edit text is set up from: keyboard type, IME flags, line mode, typeface,
 * accepted digits, and whether it is enabled, read-only and focus-tracked.
 */
public final class TextFieldConfig {
    /** The keyboard type, or null for plain text. */
    public final InputTypeSpec inputTypeSpec;
    /** InputType flags the IME options add to a text type (capitalisation, auto-correct), or null. */
    public final Integer imeConfig;
    public final boolean singleLine;
    /** null restores the style's default typeface. */
    public final Typeface typeface;
    /** The only characters accepted when typing, or null for any. */
    public final String digits;
    public final boolean enabled;
    public final boolean readOnly;
    /** Whether the host is told when the edit text gains or loses focus. */
    public final boolean trackFocus;

    public TextFieldConfig(InputTypeSpec inputTypeSpec, Integer imeConfig, boolean singleLine, Typeface typeface, String digits,
            boolean enabled, boolean readOnly, boolean trackFocus) {
        this.inputTypeSpec = inputTypeSpec;
        this.imeConfig = imeConfig;
        this.singleLine = singleLine;
        this.typeface = typeface;
        this.digits = digits;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.trackFocus = trackFocus;
    }

    /** A keyboard type as android.text.InputType class and variation bits. */
    public interface InputTypeSpec {
        /** The InputType value, or null when the type leaves the default. */
        Integer toNativeInputType();
    }
}
