package app.assistant;

import android.view.View;

/** Calls the field's onFocus function each time the field gains focus. */
public final class ChangeCallback implements View.OnFocusChangeListener {
    public final FloatSupplier onFocus;

    public ChangeCallback(FloatSupplier onFocus) {
        this.onFocus = onFocus;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            onFocus.invoke();
        }
    }
}
