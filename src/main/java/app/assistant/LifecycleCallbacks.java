package app.assistant;

/** Told when the app comes to the foreground (its first activity starts) and leaves it. */
public interface LifecycleCallbacks {
    void onStart(LifecycleHost owner);

    void onStop(LifecycleHost owner);
}
