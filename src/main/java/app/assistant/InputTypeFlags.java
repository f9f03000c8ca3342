package app.assistant;

import android.text.InputType;

/** Checks on InputType values. */
public final class InputTypeFlags {
    private InputTypeFlags() {
    }

    /**
     * Whether inputType must be assigned with setInputType rather than setRawInputType: the
     * password types, whose hiding transformation only setInputType applies.
     */
    public static boolean needsFullInputType(int inputType) {
        int cls = inputType & InputType.TYPE_MASK_CLASS;
        int variation = inputType & InputType.TYPE_MASK_VARIATION;
        if (cls == InputType.TYPE_CLASS_TEXT) {
            return variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                    || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD;
        }
        return cls == InputType.TYPE_CLASS_NUMBER && variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD;
    }
}
