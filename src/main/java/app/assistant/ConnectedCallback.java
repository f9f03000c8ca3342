/*
 * Callback run once a handler's service connects; each registration fires at most once, then is
 * cleared.
 */
package app.assistant;

public interface ConnectedCallback {
    void onConnected();
}
