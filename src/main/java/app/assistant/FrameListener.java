package app.assistant;

/** Told the time of each frame that a FrameClock receives. */
public interface FrameListener {
    void onFrame(long frameTimeNanos);
}
