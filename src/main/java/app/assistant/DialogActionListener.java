package app.assistant;

/** Told which button of an OCDialog was clicked: 0 primary, 1 secondary, 2 tertiary. */
public interface DialogActionListener {
    void onAction(int button);
}
