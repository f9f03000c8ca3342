package app.assistant;

/** A session that can be paused and resumed (with its screen's lifecycle). */
public interface SessionControl {
    void pause();

    void resume();
}
