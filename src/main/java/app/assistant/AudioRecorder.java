package app.assistant;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Handler;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Plays 16-bit mono PCM at sampleRate through an AudioTrack (recorder). write hands chunks to a
 * worker thread, which writes them to the track in order; stop lets the worker play what it has
 * and then stops and releases the track. Setting stopRequested and interrupting workerThread ends
 * the worker at once, dropping what is still queued.
 */
public final class AudioRecorder {
    private static final byte[] END = new byte[0];

    public final AudioTrack recorder;
    public final Handler handler;
    public final BaseHolder2 holder;
    public final Thread workerThread;
    public volatile boolean recording;
    public volatile boolean stopRequested;
    private final LinkedBlockingQueue<byte[]> chunks = new LinkedBlockingQueue<>();

    public AudioRecorder(AudioAttributes attributes, Handler handler, BaseHolder2 holder, int sampleRate) {
        this.handler = handler;
        this.holder = holder;
        int minBuffer = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        this.recorder = new AudioTrack.Builder()
                .setAudioAttributes(attributes)
                .setAudioFormat(new AudioFormat.Builder()
                        .setSampleRate(sampleRate)
                        .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .build())
                .setBufferSizeInBytes(Math.max(minBuffer, 512))
                .setTransferMode(AudioTrack.MODE_STREAM)
                .build();
        this.workerThread = new Thread(this::drain, "AudioRecorder");
        this.workerThread.start();
    }

    /** Queues the first length bytes of buffer (copied) for playing. */
    public void write(int length, byte[] buffer) {
        if (length <= 0 || stopRequested) {
            return;
        }
        byte[] chunk = new byte[length];
        System.arraycopy(buffer, 0, chunk, 0, length);
        chunks.add(chunk);
    }

    /** Ends the stream: what is queued still plays, then the track stops and is released. */
    public void stop() {
        chunks.add(END);
    }

    private void drain() {
        try {
            while (!stopRequested) {
                byte[] chunk = chunks.take();
                if (chunk == END) {
                    break;
                }
                recorder.write(chunk, 0, chunk.length);
            }
        } catch (InterruptedException e) {
            // stopRequested was set: what is still queued is dropped.
        } finally {
            recording = false;
            if (recorder.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
                recorder.stop();
            }
            recorder.release();
        }
    }
}
