package app.assistant;

public final class TutorialStateHolderAlt extends StateHolderBaseAlt {

    public TutorialStateAlt state;
    public boolean initialized;

    /**
     * Same starting point as TutorialStateHolder, but using TutorialStateAlt.NotInitialized with
     * initialized false.
     */
    public TutorialStateHolderAlt() {
        TutorialStateAlt tutorialState = TutorialStateAlt.NotInitialized;
        this.state = tutorialState;
        this.initialized = false;
    }

    // leaves the fields at their defaults
    public TutorialStateHolderAlt(int i) {}
}
