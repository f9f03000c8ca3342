package app.assistant;

/** Where the tutorial stands; a fresh TutorialStateHolder starts at NotInitialized. */
public enum TutorialState {
    NotInitialized
}
