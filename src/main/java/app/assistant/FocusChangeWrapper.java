package app.assistant;

import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A view's focus listener that passes each focus change on to its listeners. */
public final class FocusChangeWrapper implements View.OnFocusChangeListener {
    public final List<View.OnFocusChangeListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        for (View.OnFocusChangeListener listener : listeners) {
            listener.onFocusChange(view, hasFocus);
        }
    }
}
