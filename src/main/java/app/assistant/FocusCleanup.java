package app.assistant;

import android.widget.EditText;

import kotlin.Unit;

/**
 * Undoes what binding a text field's EditText set up (kind 2): the focus callback leaves the
 * wrapper, the view loses its focus listener and the holder's watcher group, and the holder lets
 * go of the view.
 */
public final class FocusCleanup implements FloatSupplier {
    public final FocusCallback callback;
    public final TextFieldHolder holder;
    public final FocusChangeWrapper wrapper;
    public final EditText view;
    public final int kind;

    public FocusCleanup(FocusCallback callback, TextFieldHolder holder, FocusChangeWrapper wrapper, EditText view, int kind) {
        this.callback = callback;
        this.holder = holder;
        this.wrapper = wrapper;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        wrapper.listeners.remove(callback);
        view.setOnFocusChangeListener(null);
        view.removeTextChangedListener(holder.watcher);
        if (holder.view == view) {
            holder.view = null;
        }
        return Unit.INSTANCE;
    }
}
