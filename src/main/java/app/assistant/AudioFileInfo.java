package app.assistant;

import java.io.File;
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
}
