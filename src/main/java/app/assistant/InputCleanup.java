package app.assistant;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * Undoes what configuring an edit text registered: the focus handler leaves the listener group,
 * and when the key listener was changed the IME is restarted so it drops the old input state.
 */
public final class InputCleanup implements Function0<Unit> {
    public final TextFieldHost host;
    public final FocusListenerGroup listenerGroup;
    public final EditText editText;
    public final Ref.BooleanRef keyListenerChanged;
    public final Ref.ObjectRef<Object> focusHandlerRef;

    public InputCleanup(TextFieldHost host, FocusListenerGroup listenerGroup, EditText editText,
            Ref.BooleanRef keyListenerChanged, Ref.ObjectRef<Object> focusHandlerRef) {
        this.host = host;
        this.listenerGroup = listenerGroup;
        this.editText = editText;
        this.keyListenerChanged = keyListenerChanged;
        this.focusHandlerRef = focusHandlerRef;
    }

    @Override
    public Unit invoke() {
        Object handler = focusHandlerRef.element;
        if (handler != null && listenerGroup != null) {
            listenerGroup.listeners.remove(handler);
        }
        focusHandlerRef.element = null;
        if (keyListenerChanged.element) {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.restartInput(editText);
            }
        }
        return Unit.INSTANCE;
    }
}
