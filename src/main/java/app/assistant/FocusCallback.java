package app.assistant;

import android.view.View;

/**
 * A text field's focus listener: passes each focus change to the change callback that the
 * holder's watcher group has at that moment (kind 0), if any.
 */
public final class FocusCallback implements View.OnFocusChangeListener {
    public final TextFieldHolder holder;
    public final int kind;

    public FocusCallback(TextFieldHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        ChangeCallback callback = holder.watcher.changeCallback;
        if (callback != null) {
            callback.onFocusChange(view, hasFocus);
        }
    }
}
