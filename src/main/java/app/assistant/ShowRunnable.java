package app.assistant;

/** Shows a dialog's implementation; posted on the anchor view by OCDialog.show. */
public final class ShowRunnable implements Runnable {
    public final DialogImplementation implementation;

    public ShowRunnable(DialogImplementation implementation) {
        this.implementation = implementation;
    }

    @Override
    public void run() {
        implementation.show();
    }
}
