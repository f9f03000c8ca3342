/*
 * Holds the popup host state that renderScaffold provides through scaffoldStateLocal.
 */
package app.assistant;

public final class ScaffoldState {
    public final PopupHostState hostState;

    public ScaffoldState(PopupHostState popupHostState) {
        this.hostState = popupHostState;
    }
}
