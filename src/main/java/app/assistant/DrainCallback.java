/*
 * Queue task that drains the pending work of one AudioFileInfo.
 */
package app.assistant;

public final class DrainCallback implements QueueTask {
    public final AudioFileInfo runner;

    public DrainCallback(final AudioFileInfo info) {
        this.runner = info;
    }

    @Override // app.assistant.QueueTask
    public final boolean process() {
        AudioFileInfo.drainPending(this.runner);
        return true;
    }
}
