/*
 * Audio input source that returns queued byte chunks, tied to wake-word recognition and the
 * record_audio app op. read() only requires the source to be open, waits up to five seconds for a
 * chunk and copies at most the requested length of it. close() acts only once per open: it cancels
 * the wake-word job, empties the queue, starts a coroutine that resets wake-word recognition when
 * that feature is on, finishes the record_audio op when the preference asks for it, and clears the
 * counters.
 */
package app.assistant;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.SystemClock;

import com.lorletix.assistant.service.audiosources.NativeVoiceAssistantClient$resetWakeWordRecognition$1;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class AudioInputNativeSource
extends AudioInputSource {
    public static int instanceCount;
    /**
     * Static count shared by every instance; each close that finds the source open lowers it by
     * one.
     */
    public static int openCloseCount;
    public final Context context;
    /**
     * Bounded to 500 chunks; read removes one chunk per call.
     */
    public final LinkedBlockingDeque<byte[]> byteArrays;
    public final CoroutineScope dispatcher;
    /**
     * Lazy value read as an AppOpsManager, only in close and only when the enable_wakeword_appop
     * preference is true.
     */
    public final Lazy2 appOps$delegate;
    public final AtomicBoolean isOpen;
    public final AtomicBoolean maxTimeBufferReached;
    /**
     * When set, the next successful read marks audio start in the perf logger and clears it.
     */
    public boolean restartPending;
    public final AtomicInteger totalByteBufferReadBytes;
    public final AtomicInteger totalMicReadBytes;
    /**
     * May be null; close then skips the wake-word reset.
     */
    public final VoiceMicReader wakeWordClient;
    /**
     * Cancelled in close before the queue is cleared.
     */
    public Job wakeWordJob;
    public long lastReadTime;

    public AudioInputNativeSource(Context context, VoiceMicReader voiceMicReader, CoroutineScope taskScope) {
        this.context = context;
        this.dispatcher = taskScope;
        this.wakeWordClient = voiceMicReader;
        this.isOpen = new AtomicBoolean();
        this.byteArrays = new LinkedBlockingDeque<>(500);
        this.maxTimeBufferReached = ObjectFactories.newAtomicBoolean(false);
        this.totalMicReadBytes = SimpleFactories.atomicIntegerOf(0);
        this.totalByteBufferReadBytes = SimpleFactories.atomicIntegerOf(0);
        this.appOps$delegate = Preconditions2.lazyValue(new NuxActionTask(this, 29));
    }

    /**
     * Lists three values; unlike the Android source there is no initialized flag or error code to
     * report.
     */
    public static final String describeState(AudioInputNativeSource source) {
        return Preconditions2.formatMessage("maxTimeBufferReached: %b, totalMicReadBytes: %d, totalByteBufferReadBytes: %d", Arrays.copyOf(ArrayLists.arrayOfThree(Boolean.valueOf(source.maxTimeBufferReached.get()), Integer.valueOf(source.totalMicReadBytes.get()), source.totalByteBufferReadBytes.get()), 3));
    }

    /**
     * Only isOpen is checked.
     */
    public static final void checkOpen(AudioInputNativeSource source) throws IOException {
        if (!source.isOpen.get()) {
            throw AudioInputSource.formatException("AudioInputNativeSource is not open, %s", CommonHelpers.copyOfSingle(describeState(source)));
        }
    }

    @Override
    public void close() {
        LoggerFacade.logInfoMessage("AudioInputNativeSource", "close");
        if (!this.isOpen.getAndSet(false)) {
            return;
        }
        openCloseCount = openCloseCount - 1;
        LoggerFacade.logInfoMessage("AudioInputNativeSource", StringConcat.concatWithChar("Closing Native Audio Source; openCloseCount[", ']', openCloseCount));
        Job cancellableJob = this.wakeWordJob;
        if (cancellableJob != null) {
            cancellableJob.cancel(null);
        }
        this.byteArrays.clear();
        // The reset runs in the client's owner scope under the name RestartWakeWord, so it is
        // started here and not waited for.
        if (WakeWordFeature.isEnabled()) {
            VoiceMicReader client = this.wakeWordClient;
            if (client != null) {
                CoroutineLauncher.launch(new CoroutineName("RestartWakeWord"), new NativeVoiceAssistantClient$resetWakeWordRecognition$1(client, null), client.owner);
            }
        }
        // finishOp is called with this process's uid and package name for android:record_audio.
        if (AppPreferencesHolder.instance.preferences.getBoolean("enable_wakeword_appop", false)) {
            AppOpsManager appOpsManager = (AppOpsManager) this.appOps$delegate.getValue();
            appOpsManager.finishOp("android:record_audio", android.os.Process.myUid(), this.context.getPackageName());
        }
        this.maxTimeBufferReached.set(false);
        this.totalMicReadBytes.set(0);
        this.totalByteBufferReadBytes.set(0);
    }

    @Override
    public int read() throws IOException {
        checkOpen(this);
        return 0;
    }

    @Override
    public int read(byte[] bytes, int offset, int length) throws IOException {
        checkOpen(this);
        long start = SystemClock.elapsedRealtime();
        // start and now are equal at first, so the wait loop is entered whenever the queue is
        // empty.
        long now = SystemClock.elapsedRealtime();
        // Polls every 15 ms for up to 5000 ms. An interrupt ends the wait with InterruptedIOException.
        while (this.byteArrays.isEmpty() && now - start < 5000L) {
            now = SystemClock.elapsedRealtime();
            try {
                LoggerFacade.logDebugMessage("AudioInputNativeSource", "Waiting audio data from byteArrays");
                Thread.sleep(15L);
            }
            catch (InterruptedException interruptedException) {
                Thread.currentThread().interrupt();
                throw new InterruptedIOException("Interrupted while waiting for audio data");
            }
        }
        // Still empty after the wait (or emptied by close), the read fails with the current state
        // in the message.
        byte[] chunk = this.byteArrays.poll();
        if (chunk == null) {
            LoggerFacade.logErrorMessage("AudioInputNativeSource", "byteArrays is empty, failed to read");
            throw AudioInputSource.formatException("Can't read data from AudioInputNativeSource, %s", CommonHelpers.copyOfSingle(describeState(this)));
        }
        if (this.restartPending) {
            AssistantPerfLogger.getInstance().markAudioStart();
            this.restartPending = false;
        }
        this.lastReadTime = SystemClock.elapsedRealtime();
        ByteBuffer buffer = ByteBuffer.wrap(chunk);
        // At most length bytes of the chunk are written into bytes starting at offset.
        int chunkLength = Math.min(chunk.length, length);
        buffer.get(bytes, offset, chunkLength);
        AtomicInteger readBytes = this.totalByteBufferReadBytes;
        readBytes.set(readBytes.get() + chunkLength);
        return chunkLength;
    }
}
