/*
 * Callback for connect requests, with a ready notification and a failed notification.
 */
package app.assistant;

public interface ConnectionCallback {
    void onReady();

    void onFailed();
}
