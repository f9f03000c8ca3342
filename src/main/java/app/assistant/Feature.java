package app.assistant;

/** The app's features that run a screen of their own, as announced to the {@link Observers}. */
public enum Feature {
    NUX
}
