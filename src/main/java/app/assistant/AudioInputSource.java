/*
 * Provides a 16-bit mono PCM audio stream whose shared final methods pick each source's behaviour
 * by runtime type. A manager forwards calls to one active source, chosen in open() as the first
 * available entry of its queue, and closes and reopens itself when that source stops being
 * available. A logging source either replays length-prefixed chunks from a file or forwards to its
 * wrapped real source. The native and Android device sources have open() launch a coroutine that
 * fills a blocking deque, and readBytes() polls that deque.
 */
package app.assistant;

import android.app.AppOpsManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.Log;

import com.lorletix.assistant.config.AssistantDeviceSettings;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Base of all audio sources. The behaviour of each concrete source is chosen here
 * by checking the runtime type of {@code this}.
 */
public abstract class AudioInputSource extends InputStream {
    /**
     * Size of the scratch buffer that readPcmData() fills for sources that are neither a manager
     * nor a logging source.
     */
    private static final int DEFAULT_BUFFER_LENGTH = 2048;
    /**
     * Wall-clock milliseconds of the last dump in logBytes(); it starts at 0, so the first call
     * always passes the ten-second check.
     */
    public long lastLogTime;
    /**
     * Reused on every readPcmData() call, so the array handed back there is this same buffer and
     * is overwritten by the next read.
     */
    public byte[] scratchBuffer = new byte[DEFAULT_BUFFER_LENGTH];

    @Override // java.io.InputStream
    public int read() throws IOException {
        byte[] single = new byte[1];
        // A count of 0 or -1 from the three-argument read both map to -1 (end of stream).
        int count = read(single, 0, 1);
        // The mask lifts the signed byte into 0..255, so a byte of -1 is returned as 255 rather
        // than mistaken for end of stream.
        return count < 1 ? -1 : single[0] & 0xFF;
    }

    /**
     * Only builds the exception; callers throw it themselves.
     */
    public static IOException formatException(String format, Object[] args) {
        String message = String.format(format, args);
        Preconditions3.requireNonNull(message);
        return new IOException(message);
    }

    public final int getSampleRate() {
        AudioInputSource source;
        // Native sources, and any type that is neither a manager nor a logging source, report
        // 16000 without further checks.
        if (!(this instanceof AudioSourceManager)) {
            if (this instanceof AudioInputNativeSource || !(this instanceof AudioInputLogSource)) {
                return 16000;
            }
            AudioInputLogSource logSource = (AudioInputLogSource) this;
            // A logging source replaying a file reports 16000; one that is not replaying reports
            // its real source's rate.
            if (logSource.readingFromFile) {
                return 16000;
            }
            source = logSource.realSource;
        } else {
            AudioSourceManager manager = (AudioSourceManager) this;
            source = manager.activeSource;
            // With no source open yet, the manager reports the rate of the head entry of its
            // queue, and an empty queue is an error.
            if (source == null) {
                Queue queue = manager.sources;
                if (queue.size() <= 0) {
                    throw ArrayLists.newException("No audio source setup.");
                }
                // peek leaves the entry in the queue, so asking for the rate does not change which
                // source open() will pick.
                Object head = queue.peek();
                NullCheck.checkNotNull(head);
                source = ((SourceEntry) head).source;
            }
        }
        return source.getSampleRate();
    }

    public final String getDescription() {
        if (this instanceof AudioSourceManager) {
            AudioSourceManager manager = (AudioSourceManager) this;
            StringBuilder builder = ArrayLists.newStringBuilder();
            boolean markedAvailable = false;
            for (SourceEntry entry : (Queue<SourceEntry>) manager.sources) {
                // The separator goes only between entries, because the builder is still empty
                // until the first description is appended.
                if (builder.length() > 0) {
                    SmallUtils.appendSeparator(builder);
                }
                AudioInputSource source = entry.source;
                builder.append(source.getDescription());
                // Only the first available source is marked.
                if (!markedAvailable && source.isAvailable()) {
                    builder.append(" [A]");
                    markedAvailable = true;
                }
            }
            builder.insert(0, "Audio SourceManager [");
            return BoolOps.builderToString(builder);
        }
        if (this instanceof AudioInputNativeSource) {
            return "AudioInputNativeSource";
        }
        if (this instanceof AudioInputLogSource) {
            AudioInputSource realSource = ((AudioInputLogSource) this).realSource;
            if (realSource != null) {
                // A logging source that wraps a real source takes its description and adds "
                // [Logged]".
                return TextBuilders.concat(realSource.getDescription(), " [Logged]", ArrayLists.newStringBuilder());
            }
            return "Audio Input Logger";
        }
        return "AudioInputAndroidSource";
    }

    public final void open() {
        try {
            if (this instanceof AudioSourceManager) {
                AudioSourceManager manager = (AudioSourceManager) this;
                synchronized (this) {
                    // Reopening first closes the current source, so at most one entry is active at
                    // a time.
                    if (manager.activeSource != null) {
                        try {
                            manager.close();
                        } catch (IOException e) {
                            Logger2.logErrorException("AudioSourceManager", "Failed to close active audio source.", e);
                        }
                    }
                    Log.d("AudioSourceManager", "Opening audio sources...");
                    for (SourceEntry entry : (Queue<SourceEntry>) manager.sources) {
                        AudioInputSource source = entry.source;
                        Log.d("AudioSourceManager",
                                TextJoin.join("  ", source.getDescription(), " [", source.isAvailable() ? "available" : "not available", "]"));
                        // Only the first available entry becomes active and is opened; the loop
                        // still logs every later entry's availability.
                        if (manager.activeSource == null && source.isAvailable()) {
                            manager.activeSource = source;
                            // Native sources are recognised only by "Native" in their description,
                            // and the mute parameter is sent only for other sources, only when
                            // auto-mute is enabled and an AudioManager is present.
                            boolean isNative = source.getDescription().contains("Native");
                            AudioManager audioManager = manager.audioManager;
                            if (audioManager != null && AssistantDeviceSettings.INSTANCE.isAutoMuteMicrophoneEnabled()
                                    && !isNative) {
                                String packageName = manager.packageName;
                                Logger2.logDebugMessage("AudioSourceManager",
                                        TextJoin.join("Muting microphone for all channels except ", packageName, "..."));
                                audioManager.setParameters(TextBuilders.concat("assistantStreamPackageName=", packageName, ArrayLists.newStringBuilder()));
                            }
                            TextJoin.logJoined("Listening to ", manager.activeSource.getDescription(), "AudioSourceManager");
                            source.open();
                        }
                    }
                    // If no entry was available, the exception is thrown before the session
                    // notifier is told that a source opened.
                    if (manager.activeSource == null) {
                        throw ClassRefs.newException("Could not open any audio sources.");
                    }
                    ((AudioSessionNotifier) AudioSessionNotifier.INSTANCE.getValue()).notifyOpened("AudioSourceManager");
                }
                return;
            }
            if (this instanceof AudioInputNativeSource) {
                AudioInputNativeSource nativeSource = (AudioInputNativeSource) this;
                Logger2.logDebugMessage("AudioInputNativeSource", "open");
                AtomicBoolean isOpen = nativeSource.isOpen;
                // getAndSet makes a second open() on an already open native source do nothing.
                if (!isOpen.getAndSet(true)) {
                    // The record-audio app op is checked only when the preference is on; with it
                    // off, the source opens directly. A result of 0 from startOpNoThrow is
                    // AppOpsManager.MODE_ALLOWED.
                    if (!AppPreferencesHolder.instance.prefs.getBoolean("enable_wakeword_appop", false) || ((AppOpsManager) nativeSource.appOps$delegate.getValue())
                            .startOpNoThrow("android:record_audio", android.os.Process.myUid(), nativeSource.context.getPackageName())
                            == 0) {
                        Logger2.logDebugMessage("AudioInputNativeSource", "Opening Native Audio Source");
                        AudioInputNativeSource.openCloseCount++;
                        AudioInputNativeSource.instanceCount++;
                        nativeSource.lastReadTime = SystemClock.elapsedRealtime();
                        // restartPending makes the next successful readBytes() call markAudioStart
                        // once and then clear the flag.
                        nativeSource.restartPending = true;
                        Logger2.logDebugMessage("AudioInputNativeSource", "Going to create thread to read audio");
                        // Any earlier reader job is cancelled before the new one launches, so only
                        // one coroutine fills the deque.
                        Job previousJob = nativeSource.wakeWordJob;
                        if (previousJob != null) {
                            previousJob.cancel(null);
                        }
                        CoroutineScope dispatcher = nativeSource.dispatcher;
                        (nativeSource.wakeWordJob = CoroutineLauncher.launch(new AudioReadTask(nativeSource, null, 1), dispatcher)).start();
                        return;
                    }
                    Logger2.logErrorMessage("AudioInputNativeSource", "Unable to start appop; canceling open!");
                    // Clearing the flag lets a later open() try the app op again.
                    isOpen.set(false);
                }
            } else {
                if (!(this instanceof AudioInputLogSource)) {
                    AudioInputAndroidSource androidSource = (AudioInputAndroidSource) this;
                    synchronized (this) {
                        Logger2.logDebugMessage("AudioInputAndroidSource", "open");
                        // The read timestamp is refreshed on every call, even when the source is
                        // already open.
                        androidSource.lastReadTime = SystemClock.elapsedRealtime();
                        if (!androidSource.isOpen.getAndSet(true)) {
                            Logger2.logDebugMessage("AudioInputAndroidSource", "Opening Audio Android Source");
                            AudioInputAndroidSource.openCloseCount++;
                            AudioInputAndroidSource.instanceCount++;
                            // Records from the microphone at 16 kHz, mono, 16-bit PCM, with a
                            // 1800-byte buffer; a state of 1 is AudioRecord.STATE_INITIALIZED, and
                            // recording starts only in that state.
                            if ((androidSource.audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 1800)).getState() == 1) {
                                androidSource.audioRecordInitialized.set(true);
                                AudioRecord record = androidSource.audioRecord;
                                if (record != null) {
                                    record.startRecording();
                                }
                            } else {
                                // A failed AudioRecord is only logged, and the reader job below is
                                // still launched.
                                androidSource.audioRecordInitialized.set(false);
                                StringBuilder builder = ArrayLists.newStringBuilder().append("AudioRecordState ");
                                AudioRecord record = androidSource.audioRecord;
                                Logger2.logErrorMessage("AudioInputAndroidSource",
                                        ValueBuilders.appendValue(record != null ? Integer.valueOf(record.getState()) : null, builder));
                            }
                            androidSource.restartPending = true;
                            Job previousJob = androidSource.job;
                            if (previousJob != null) {
                                previousJob.cancel(null);
                            }
                            CoroutineScope dispatcher = androidSource.dispatcher;
                            (androidSource.job = CoroutineLauncher.launch(new AudioReadTask(androidSource, null, 0), dispatcher)).start();
                        }
                    }
                    return;
                }
                // A logging source opens only its wrapped real source here; with none, open() does
                // nothing.
                AudioInputSource realSource = ((AudioInputLogSource) this).realSource;
                if (realSource != null) {
                    Logger2.logDebugFormat(realSource.getDescription(), "AudioInputLogSource", "opening real source %s");
                    realSource.open();
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions unchanged, although open() declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * At verbose level, logs up to the first five little-endian 16-bit samples of a buffer, each
     * padded to six characters, with the source description, a name and the byte count.
     */
    public final void logBytes(String name, byte[] sourceBytes) {
        if (LoggerFacade.logger.isLoggable(2)) {
            // Within ten seconds of the last log, only buffers with a loud first byte are logged.
            if (System.currentTimeMillis() - lastLogTime <= 10000L) {
                // Within ten seconds of the last dump, buffers of 0 or 1 bytes are skipped, and so
                // is any buffer whose first byte is in -10..10; a first byte of 12 is logged, one
                // of 5 is not.
                if (sourceBytes.length <= 1) {
                    return;
                }
                short first = (short) sourceBytes[0];
                if (first <= 10 && first >= -10) {
                    return;
                }
            }
            lastLogTime = System.currentTimeMillis();
            String prefix = TextJoin.join(getDescription(), ": ", name);
            Preconditions3.checkSlot(prefix, 1);
            Preconditions3.checkSlot(sourceBytes, 2);
            String values = "";
            int i = 0;
            int length;
            do {
                // A 7-byte buffer yields samples at offsets 0, 2 and 4; at offset 6, 6+2 > 7 ends
                // the loop, so three values are printed.
                int offset = i * 2;
                // The length is captured inside the loop so it is still in scope for the header
                // after the loop ends.
                length = sourceBytes.length;
                if (offset + 2 > length) {
                    break;
                }
                ByteBuffer buffer = ByteBuffer.wrap(sourceBytes, offset, 2);
                Preconditions3.checkBuffer(buffer);
                Preconditions3.checkSlot(buffer, 0);
                // Little-endian order makes the bytes 0x34, 0x12 read as 0x1234, which is 4660.
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                values = TextBuilders.concat(values, Preconditions3.formatString("%6s", SmallUtils.singletonArray(String.valueOf(buffer.getShort()))), ArrayLists.newStringBuilder());
            } while (++i < 5);
            StringBuilder builder = BoolOps.newBuilderFrom(prefix);
            ArrayLists.appendOpenBracket(builder, length);
            Log.v("AudioSource", TextBuilders.concat(" bytes]:\t", values, builder));
        }
    }

    public final boolean isExhausted() {
        AudioInputSource source;
        // A manager with no active source counts as exhausted, and one with an active source asks
        // that source.
        if (this instanceof AudioSourceManager) {
            source = ((AudioSourceManager) this).activeSource;
            if (source == null) {
                return true;
            }
        } else {
            // Device sources are never exhausted.
            if (this instanceof AudioInputNativeSource || !(this instanceof AudioInputLogSource)) {
                return false;
            }
            AudioInputLogSource logSource = (AudioInputLogSource) this;
            // A logging source counts as exhausted when it has pending buffers but is at index 0,
            // and also when it has no real source.
            if (logSource.bufferIndex == 0 && !logSource.pendingBuffers.isEmpty()) {
                return true;
            }
            source = logSource.realSource;
            if (source == null) {
                return true;
            }
        }
        return source.isExhausted();
    }

    public final boolean isAvailable() {
        // A manager is available if any entry's source is; the loop stops at the first available
        // one.
        if (this instanceof AudioSourceManager) {
            Iterator iterator = ((AudioSourceManager) this).sources.iterator();
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
            } while (!((SourceEntry) iterator.next()).source.isAvailable());
            return true;
        }
        // Device sources always report available.
        if (this instanceof AudioInputNativeSource || !(this instanceof AudioInputLogSource)) {
            return true;
        }
        AudioInputLogSource logSource = (AudioInputLogSource) this;
        // A logging source is available while its PCM file stream is open, or else when its real
        // source is available.
        if (logSource.pcmStream != null) {
            return true;
        }
        AudioInputSource realSource = logSource.realSource;
        return realSource != null && realSource.isAvailable();
    }

    public final byte[] readBytes() throws IOException {
        byte[] bytes;
        if (this instanceof AudioSourceManager) {
            AudioSourceManager manager = (AudioSourceManager) this;
            // The active source is read while holding the manager's lock, so the read cannot
            // overlap a reopen from another thread.
            synchronized (manager) {
                AudioInputSource active = manager.activeSource;
                boolean reopen = false;
                bytes = null;
                if (active != null) {
                    if (active.isAvailable()) {
                        bytes = manager.activeSource.readBytes();
                    } else {
                        // An unavailable active source is not read; null is returned and the
                        // manager reopens, which may pick another entry.
                        reopen = true;
                    }
                }
                if (!reopen) {
                    // With no active source this also returns null.
                    return bytes;
                }
            }
            // close() and open() run after the lock is released; open() locks the manager again
            // itself.
            manager.close();
            manager.open();
            return bytes;
        }
        if (this instanceof AudioInputNativeSource) {
            AudioInputNativeSource nativeSource = (AudioInputNativeSource) this;
            AudioInputNativeSource.checkOpen(nativeSource);
            long startTime = SystemClock.elapsedRealtime();
            long currentTime = SystemClock.elapsedRealtime();
            LinkedBlockingDeque byteArrays;
            // Polls every 15 ms for up to 5 s. An interrupt ends the wait with InterruptedIOException
            // and keeps the flag set; an empty queue at the end raises an IOException.
            while (true) {
                byteArrays = nativeSource.byteArrays;
                // The loop wakes every 15 ms and stops once the deque has data or 5000 ms have
                // passed since the call began; an interrupt ends the wait with
                // InterruptedIOException and leaves the flag set.
                if (!byteArrays.isEmpty() || currentTime - startTime >= 5000L) {
                    break;
                }
                currentTime = SystemClock.elapsedRealtime();
                try {
                    Thread.sleep(15L);
                } catch (InterruptedException ignored) {
                    Thread.currentThread().interrupt();
                    throw new InterruptedIOException("Interrupted while waiting for audio data");
                }
            }
            Object bytesObject = byteArrays.poll();
            // An empty deque after the wait raises an IOException that includes the source's
            // state.
            if (bytesObject == null) {
                Logger2.logErrorMessage("AudioInputNativeSource", "shortArrays is empty, failed to read");
                throw formatException("Can't read data from AudioInputNativeSource, %s", SmallUtils.singletonArray(AudioInputNativeSource.describeState(nativeSource)));
            }
            if (nativeSource.restartPending) {
                AssistantPerfLogger.getInstance().markAudioStart();
                nativeSource.restartPending = false;
            }
            nativeSource.lastReadTime = SystemClock.elapsedRealtime();
            bytes = (byte[]) bytesObject;
            int length = bytes.length;
            AtomicInteger totalRead = nativeSource.totalByteBufferReadBytes;
            // Adds the chunk's byte count to the running total kept by the source.
            totalRead.set(totalRead.get() + length);
            return bytes;
        }
        if (!(this instanceof AudioInputLogSource)) {
            AudioInputAndroidSource androidSource = (AudioInputAndroidSource) this;
            AudioInputAndroidSource.checkOpen(androidSource);
            long startTime = SystemClock.elapsedRealtime();
            long currentTime = SystemClock.elapsedRealtime();
            LinkedBlockingDeque pcmBuffers;
            // Same polling as the native source, but it gives up after 1 s, and an interrupt ends
            // the wait with the flag kept set.
            while (true) {
                pcmBuffers = androidSource.pcmBuffers;
                // The Android source gives up after 1000 ms instead of 5000.
                if (!pcmBuffers.isEmpty() || currentTime - startTime >= 1000L) {
                    break;
                }
                currentTime = SystemClock.elapsedRealtime();
                try {
                    Thread.sleep(15L);
                } catch (InterruptedException ignored) {
                    Thread.currentThread().interrupt();
                    // An interrupt keeps the flag set and falls through to poll, so the call still
                    // returns data if some arrived, or throws if the deque is empty.
                    break;
                }
            }
            short[] samples = (short[]) pcmBuffers.poll();
            if (samples == null) {
                Logger2.logErrorMessage("AudioInputAndroidSource", "shortArrays is empty, failed to read");
                throw formatException("Can't read data from AudioInputAndroidSource, %s", SmallUtils.singletonArray(AudioInputAndroidSource.describeState(androidSource)));
            }
            if (androidSource.restartPending) {
                AssistantPerfLogger.getInstance().markAudioStart();
                androidSource.restartPending = false;
            }
            androidSource.lastReadTime = SystemClock.elapsedRealtime();
            // Two bytes per sample, so 900 samples become 1800 bytes.
            int length = samples.length * 2;
            AtomicInteger totalRead = androidSource.totalMicReadBytes;
            totalRead.set(totalRead.get() + length);
            byte[] pcmBytes = new byte[length];
            // Little-endian 16-bit samples.
            for (int i = 0; i < samples.length; i++) {
                short sample = samples[i];
                // Low byte first, so the sample 0x1234 is written as 0x34 and then 0x12.
                pcmBytes[i * 2] = (byte) sample;
                pcmBytes[(i * 2) + 1] = (byte) (sample >> 8);
            }
            return pcmBytes;
        }
        AudioInputLogSource logSource = (AudioInputLogSource) this;
        // A logging source reads live from its real source only when it is not exhausted and its
        // file position has reached the file length; otherwise it reads from its buffers.
        if (!logSource.isExhausted() && logSource.lastPosition >= logSource.fileLength) {
            bytes = logSource.realSource.readBytes();
        } else {
            bytes = AudioInputLogSource.readBuffered(logSource);
        }
        // A null result becomes an empty array, so callers of a logging source never get null.
        if (bytes == null) {
            bytes = new byte[0];
        }
        // Only non-empty chunks are dumped.
        if (bytes.length > 0) {
            logSource.logBytes("readByteData", bytes);
            return bytes;
        }
        return bytes;
    }

    public final byte[] readPcmData() throws IOException {
        byte[] bytes;
        if (this instanceof AudioSourceManager) {
            AudioSourceManager manager = (AudioSourceManager) this;
            boolean reopen = false;
            // Unlike readBytes(), the manager here returns an empty array, not null, when nothing
            // was read or when it reopens.
            bytes = new byte[0];
            synchronized (manager) {
                AudioInputSource active = manager.activeSource;
                if (active != null) {
                    if (active.isAvailable()) {
                        bytes = manager.activeSource.readPcmData();
                    } else {
                        reopen = true;
                    }
                }
                if (!reopen) {
                    return bytes;
                }
            }
            manager.close();
            manager.open();
            return bytes;
        }
        if (!(this instanceof AudioInputLogSource)) {
            byte[] buffer = scratchBuffer;
            // array() returns the whole scratch buffer, so the result is always 2048 bytes
            // whatever count read() returns, and the next call overwrites it.
            return ByteBuffer.wrap(buffer, 0, read(buffer, 0, buffer.length)).order(ByteOrder.LITTLE_ENDIAN).array();
        }
        AudioInputLogSource logSource = (AudioInputLogSource) this;
        // The replay file is opened lazily before the mode check below.
        AudioInputLogSource.ensureFileOpen(logSource);
        if (logSource.readingFromFile) {
            try {
                // Each logged chunk is prefixed with its sample count.
                int size = logSource.fileStream.readInt() * 2;
                byte[] buffer = new byte[size];
                InputStream stream = logSource.pcmStream;
                NullCheck.checkNotNull(stream);
                // One read may return fewer bytes than asked for; the position advances by the
                // count actually read.
                int read = stream.read(buffer, 0, size);
                // End of stream is turned into an EOFException, which the catch below turns into
                // an empty array.
                if (read < 0) {
                    throw new EOFException();
                }
                bytes = ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN).array();
                logSource.lastPosition += (long) read;
            } catch (EOFException e) {
                Logger2.logWarningException("AudioInputLogSource", "readCurrentFilePcm: ", e);
                bytes = new byte[0];
            }
            // Only when the position equals the file length exactly does replay move on to the
            // next file.
            if (logSource.lastPosition == logSource.fileLength) {
                AudioInputLogSource.advanceFile(logSource);
            }
        } else {
            AudioInputSource realSource = logSource.realSource;
            // Without file replay, an unavailable or missing real source gives an empty array.
            if (realSource != null && realSource.isAvailable()) {
                bytes = realSource.readPcmData();
            } else {
                bytes = new byte[0];
            }
        }
        // Empty arrays are passed on too; outside the ten-second window they log just a header
        // with a byte count of 0.
        logSource.logBytes("readPcmDataAsByteArray", bytes);
        return bytes;
    }

    @Override // java.io.InputStream
    public int read(byte[] buffer) throws IOException {
        // Fills the whole array through the three-argument read.
        return read(buffer, 0, buffer.length);
    }

    // Lets checked exceptions escape a method that does not declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
