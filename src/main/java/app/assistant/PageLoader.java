package app.assistant;

/** Loads the next page of a list once its last item is shown (SwitchingContinuation kind 3). */
public interface PageLoader {
    void loadNext();
}
