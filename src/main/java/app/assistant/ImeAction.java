package app.assistant;

import android.view.inputmethod.EditorInfo;

/** The action a text field's keyboard offers, and the EditText IME option that asks for it. */
public enum ImeAction {
    DEFAULT(EditorInfo.IME_ACTION_UNSPECIFIED),
    NONE(EditorInfo.IME_ACTION_NONE),
    GO(EditorInfo.IME_ACTION_GO),
    SEARCH(EditorInfo.IME_ACTION_SEARCH),
    SEND(EditorInfo.IME_ACTION_SEND),
    PREVIOUS(EditorInfo.IME_ACTION_PREVIOUS),
    NEXT(EditorInfo.IME_ACTION_NEXT),
    DONE(EditorInfo.IME_ACTION_DONE);

    private final int imeOption;

    ImeAction(int imeOption) {
        this.imeOption = imeOption;
    }

    /** The EditorInfo.IME_ACTION_* value for EditText.setImeOptions. */
    public int toNativeImeOption() {
        return imeOption;
    }
}
