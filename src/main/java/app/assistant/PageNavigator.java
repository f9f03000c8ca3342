/*
 * Shows an App's page; both executors here pass withState false.
 */
package app.assistant;

public interface PageNavigator {
    void showPage(App event, boolean withState);
}
