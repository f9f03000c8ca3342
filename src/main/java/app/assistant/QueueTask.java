package app.assistant;

/**
 * A unit of work on the last-audio logger's queue thread (LastAudioDataQueueThread): a chunk to
 * write, or the drain that ends the file (DrainCallback). process returns true when the thread
 * should stop after it.
 */
public interface QueueTask {
    boolean process();
}
