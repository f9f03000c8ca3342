package app.assistant;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A view's focus listener that passes each change on to every listener in listeners, in order. */
public final class FocusListenerGroup implements View.OnFocusChangeListener {
    public final List<View.OnFocusChangeListener> listeners = new ArrayList<>();

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        for (View.OnFocusChangeListener listener : new ArrayList<>(listeners)) {
            listener.onFocusChange(v, hasFocus);
        }
    }
}
