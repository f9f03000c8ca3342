package app.assistant;

/** Listens to an OCDialog as a whole (the dialog takes one, and a dismiss listener of this type). */
public interface DialogListener {
}
