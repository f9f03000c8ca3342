/*
 * Mutable tutorial state; the no-argument constructor starts at TutorialState.NotInitialized with
 * initialized false, while the int constructor ignores its argument and leaves state null.
 */
package app.assistant;

public final class TutorialStateHolder extends StateHolderBase {

    public TutorialState state;
    public boolean initialized;

    public TutorialStateHolder() {
        TutorialState tutorialState = TutorialState.NotInitialized;
        this.state = tutorialState;
        this.initialized = false;
    }

    // leaves the fields at their defaults
    public TutorialStateHolder(int i) {}
}
