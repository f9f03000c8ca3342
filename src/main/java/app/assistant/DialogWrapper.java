package app.assistant;

import android.app.Dialog;
import android.content.Context;

import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.jvm.functions.Function0;

/**
 * The window of a composed dialog: it shows a compose view, and a cancel (back press, outside
 * touch) asks the composition to dismiss it through {@link #dismissAction} instead of closing by
 * itself.
 */
public class DialogWrapper extends Dialog {
    /** The composition's dismiss request. */
    public Function0 dismissAction;
    public final AndroidComposeView composeView;

    public DialogWrapper(Context context, Function0 dismissAction) {
        super(context);
        this.dismissAction = dismissAction;
        this.composeView = new AndroidComposeView(context);
        setContentView(composeView);
    }

    @Override
    public void cancel() {
        dismissAction.invoke();
    }

    /** Drops what was composed into the dialog. */
    public void disposeComposition() {
        composeView.disposeComposition();
    }
}
