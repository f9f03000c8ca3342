package app.assistant;

public final class TutorialStateHolderAlt extends StateHolderBase {

    public TutorialState state;
    public boolean initialized;

    /**
     * Same starting point as TutorialStateHolder, but using TutorialState.NotInitialized with
     * initialized false.
     */
    public TutorialStateHolderAlt() {
        TutorialState tutorialState = TutorialState.NotInitialized;
        this.state = tutorialState;
        this.initialized = false;
    }

    // leaves the fields at their defaults
    public TutorialStateHolderAlt(int i) {}
}
