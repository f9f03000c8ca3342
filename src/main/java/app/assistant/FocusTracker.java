package app.assistant;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** Passes the focus changes of one view to callback, as a Boolean (true: gained). */
public final class FocusTracker implements View.OnFocusChangeListener {
    public final View view;
    public final Function1<Object, Object> callback;

    public FocusTracker(View view, Function1<Object, Object> callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        callback.invoke(hasFocus);
    }
}
