package app.assistant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Where a dictation's raw audio is kept (the last-audio file: dir/fileName, named by fileId), and the
 * final transcriptions the dictation has produced. The audio input writes the microphone audio it
 * hands on into the file; the transcription feedback reads it back.
 */
public final class AudioFileInfo {
    public final File dir;
    public final String fileName;
    public final String fileId;
    public final List<String> texts = Collections.synchronizedList(new ArrayList<>());

    public AudioFileInfo() {
        this(new File(AppContext.getContext().getCacheDir(), "last_audio"), UUID.randomUUID().toString());
    }

    public AudioFileInfo(File dir, String fileId) {
        this.dir = dir;
        this.fileId = fileId;
        this.fileName = fileId + ".raw";
    }

    /** The audio file. */
    public File file() {
        return new File(dir, fileName);
    }

    /** The file's open output while a dictation's audio is written (LastAudioLogger); null otherwise. */
    private OutputStream pending;

    /** Starts the file anew (the last audio replaces the one before); a failure is logged. */
    public synchronized void open() {
        drainPending(this);
        try {
            dir.mkdirs();
            pending = new FileOutputStream(file());
        } catch (IOException e) {
            LoggerFacade.logWarnThrowable("LastAudioLogger", "Failed to open the last audio file", e);
        }
    }

    /** Adds a chunk of audio to the open file. */
    public synchronized void append(byte[] chunk) {
        if (pending == null) {
            return;
        }
        try {
            pending.write(chunk);
        } catch (IOException e) {
            LoggerFacade.logWarnThrowable("LastAudioLogger", "Failed to write the last audio", e);
        }
    }

    /** Closes the file (each chunk was written through as it came). */
    public static void drainPending(AudioFileInfo info) {
        synchronized (info) {
            OutputStream stream = info.pending;
            info.pending = null;
            if (stream == null) {
                return;
            }
            try {
                stream.close();
            } catch (IOException e) {
                LoggerFacade.logWarnThrowable("LastAudioLogger", "Failed to close the last audio file", e);
            }
        }
    }
}
