/*
 * Listener told about opening and closing through onOpen and onClose.
 */
package app.assistant;

public interface LifecycleListener {

    void onOpen();

    void onClose();
}
