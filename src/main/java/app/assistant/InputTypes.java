package app.assistant;

import android.text.InputType;

/** Works out the InputType an edit text gets from its field's configuration. */
public final class InputTypes {
    private InputTypes() {
    }

    /**
     * nativeInputType (plain text when null); a text type also gets the IME flags and is
     * multi-line exactly when the field is not single-line.
     */
    public static int compute(Integer imeConfig, Integer nativeInputType, boolean singleLine) {
        int type = nativeInputType != null ? nativeInputType : InputType.TYPE_CLASS_TEXT;
        if ((type & InputType.TYPE_MASK_CLASS) != InputType.TYPE_CLASS_TEXT) {
            return type;
        }
        if (imeConfig != null) {
            type |= imeConfig & InputType.TYPE_MASK_FLAGS;
        }
        if (singleLine) {
            type &= ~InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        } else {
            type |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        return type;
    }
}
