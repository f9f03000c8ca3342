package app.assistant;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Focus listener of a read-only edit text: the keyboard is hidden when it gains focus. When
 * notify is non-zero and target is a function, target also gets each change (true: gained).
 */
public final class FocusHandler implements View.OnFocusChangeListener {
    public final Object target;
    public final int notify;

    public FocusHandler(Object target, int notify) {
        this.target = target;
        this.notify = notify;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        if (notify != 0 && target instanceof kotlin.jvm.functions.Function1) {
            ((kotlin.jvm.functions.Function1<Object, Object>) target).invoke(hasFocus);
        }
    }
}
