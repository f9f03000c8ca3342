package app.assistant;

import android.media.AudioManager;

import java.io.IOException;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The audio source the assistant reads: a queue of sources in order of preference, of which open()
 * makes the first available one active (see AudioInputSource). Reads go to the active source;
 * close() closes it and clears the choice.
 */
public final class AudioSourceManager extends AudioInputSource {
    public final Queue<SourceEntry> sources = new ConcurrentLinkedQueue<>();
    /** The source being read, or null before open() or after close(). */
    public AudioInputSource activeSource;
    /** Used to mute the other apps' microphone input when the auto-mute setting is on; may be null. */
    public final AudioManager audioManager;
    /** The app whose stream stays audible when the microphone is auto-muted. */
    public final String packageName;

    public AudioSourceManager(AudioManager audioManager, String packageName) {
        this.audioManager = audioManager;
        this.packageName = packageName;
    }

    /** Adds source at the end of the preference order. */
    public final void addSource(AudioInputSource source) {
        sources.add(new SourceEntry(source, this));
    }

    @Override
    public synchronized void close() throws IOException {
        AudioInputSource active = activeSource;
        activeSource = null;
        if (active != null) {
            active.close();
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        AudioInputSource active;
        synchronized (this) {
            active = activeSource;
        }
        if (active == null) {
            throw new IOException("No active audio source");
        }
        return active.read(buffer, offset, length);
    }
}
