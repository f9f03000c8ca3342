package app.assistant;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A text field's text watcher that passes each change on to its watchers. */
public final class TextWatcherGroup implements TextWatcher {
    public final List<TextWatcher> watchers = new CopyOnWriteArrayList<>();

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        for (TextWatcher watcher : watchers) {
            watcher.beforeTextChanged(text, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        for (TextWatcher watcher : watchers) {
            watcher.onTextChanged(text, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable text) {
        for (TextWatcher watcher : watchers) {
            watcher.afterTextChanged(text);
        }
    }

    /** The callback a focus change of the field is passed to, set while the field has an onFocus. */
    public ChangeCallback changeCallback;
}
