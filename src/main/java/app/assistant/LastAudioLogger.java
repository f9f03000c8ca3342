package app.assistant;

/**
 * Keeps the last dictation's raw audio: the chunks the audio input streams are written into the
 * dictation's last-audio file (AudioFileInfo) on a queue thread of their own
 * (LastAudioDataQueueThread), so the stream never waits on the disk. start empties the file,
 * log queues a chunk, finish queues the drain (DrainCallback) and waits for the file to be closed.
 */
public final class LastAudioLogger {
    public final AudioFileInfo info;
    public final LastAudioDataQueueThread dataQueueThread;
    private final Thread thread;

    public LastAudioLogger(AudioFileInfo info) {
        this.info = info;
        this.dataQueueThread = new LastAudioDataQueueThread(this);
        this.thread = new Thread(dataQueueThread, "LastAudioLogger");
    }

    public void start() {
        info.open();
        dataQueueThread.isRunning.set(true);
        thread.start();
    }

    public void log(byte[] chunk) {
        dataQueueThread.dataQueue.add((QueueTask) () -> {
            info.append(chunk);
            return false;
        });
    }

    public void finish() {
        dataQueueThread.dataQueue.add(new DrainCallback(info));
        try {
            thread.join(2000L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
