package app.assistant;

/** Receives the open and close callbacks that a LifecycleAdapter passes on. */
public interface LifecycleDelegate {
    void onOpen();

    void onClose();
}
