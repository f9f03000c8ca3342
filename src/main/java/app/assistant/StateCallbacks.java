package app.assistant;

/** Told when one of the app's activities is resumed or paused, and when observing ends. */
public interface StateCallbacks {
    void onResume();

    void onPause();

    void onDetach();
}
