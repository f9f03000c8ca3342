package app.assistant;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * An audio source that first plays back logged audio files and then reads its wrapped (real)
 * source. A log file holds chunks of 16-bit PCM, each an int sample count followed by its samples.
 * While a file is open, pendingBuffers holds its chunks, bufferIndex the next one to hand out,
 * fileLength the file's PCM bytes and lastPosition how many of them were read; reaching fileLength
 * moves on to the next file, and after the last one reads go to the real source.
 */
public final class AudioInputLogSource extends AudioInputSource {
    /** The source read once the files are played back; may be null. */
    public final AudioInputSource realSource;
    public final List<File> logFiles;
    public int fileIndex;
    public boolean readingFromFile;
    public DataInputStream fileStream;
    public InputStream pcmStream;
    public long fileLength;
    public long lastPosition;
    public final List<byte[]> pendingBuffers = new ArrayList<>();
    public int bufferIndex;
    private byte[] leftover;
    private int leftoverOffset;

    /** The first file is opened at once: readBytes reads the real source while no file's chunks wait. */
    public AudioInputLogSource(AudioInputSource realSource, List<File> logFiles) throws IOException {
        this.realSource = realSource;
        this.logFiles = logFiles;
        this.readingFromFile = !logFiles.isEmpty();
        ensureFileOpen(this);
    }

    /** Opens the current log file (reading its chunks) unless one is open or all were played. */
    public static final void ensureFileOpen(AudioInputLogSource source) throws IOException {
        if (!source.readingFromFile || source.fileStream != null) {
            return;
        }
        File file = source.logFiles.get(source.fileIndex);
        source.pendingBuffers.clear();
        long payload = 0L;
        try (DataInputStream scan = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            while (true) {
                int samples;
                try {
                    samples = scan.readInt();
                } catch (EOFException end) {
                    break;
                }
                byte[] chunk = new byte[samples * 2];
                scan.readFully(chunk);
                source.pendingBuffers.add(chunk);
                payload += chunk.length;
            }
        }
        source.bufferIndex = 0;
        source.fileLength = payload;
        source.lastPosition = 0L;
        source.fileStream = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
        source.pcmStream = source.fileStream;
        LoggerFacade.logDebugMessage("AudioInputLogSource", "playing back " + file + " (" + payload + " bytes)");
    }

    /** Closes the current file and opens the next; after the last, reads go to the real source. */
    public static final void advanceFile(AudioInputLogSource source) throws IOException {
        DataInputStream stream = source.fileStream;
        source.fileStream = null;
        source.pcmStream = null;
        if (stream != null) {
            stream.close();
        }
        source.pendingBuffers.clear();
        source.bufferIndex = 0;
        source.fileLength = 0L;
        source.lastPosition = 0L;
        source.fileIndex++;
        if (source.fileIndex >= source.logFiles.size()) {
            source.readingFromFile = false;
        }
        ensureFileOpen(source);
    }

    /** The next chunk of the current file, or null when nothing is left to play back. */
    public static final byte[] readBuffered(AudioInputLogSource source) throws IOException {
        ensureFileOpen(source);
        while (source.readingFromFile && source.bufferIndex >= source.pendingBuffers.size()) {
            advanceFile(source);
        }
        if (!source.readingFromFile) {
            return null;
        }
        byte[] chunk = source.pendingBuffers.get(source.bufferIndex++);
        source.lastPosition += chunk.length;
        if (source.lastPosition == source.fileLength) {
            advanceFile(source);
        }
        return chunk;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (leftover == null) {
            leftover = readBytes();
            leftoverOffset = 0;
        }
        int count = Math.min(length, leftover.length - leftoverOffset);
        System.arraycopy(leftover, leftoverOffset, buffer, offset, count);
        leftoverOffset += count;
        if (leftoverOffset >= leftover.length) {
            leftover = null;
        }
        return count;
    }

    /** Closes the open log file and the real source; a failure to close is logged, not thrown. */
    @Override
    public void close() {
        DataInputStream stream = fileStream;
        fileStream = null;
        pcmStream = null;
        try {
            if (stream != null) {
                stream.close();
            }
            if (realSource != null) {
                realSource.close();
            }
        } catch (IOException e) {
            LoggerFacade.logErrorThrowable("AudioInputLogSource", "Failed to close", e);
        }
    }
}
