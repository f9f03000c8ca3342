package app.assistant;

/** Told when an OCDialog is cancelled by a touch outside it. */
public interface DialogCancelListener {
    void onCancel();
}
