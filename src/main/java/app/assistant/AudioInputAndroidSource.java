/*
 * Audio input source that hands out queued 16-bit PCM sample arrays as little-endian bytes. read()
 * first requires the source to be open with its AudioRecord initialized, then waits up to a second
 * for an array, takes one whole array and copies at most the requested length. close() can be
 * called any number of times: only the call that flips isOpen cancels the job, empties the queue,
 * releases the AudioRecord and resets every counter. describeState puts the current flags and
 * counters into each exception message.
 */
package app.assistant;

import android.media.AudioRecord;
import android.os.SystemClock;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class AudioInputAndroidSource
extends AudioInputSource {
    public static int instanceCount;
    /**
     * Static count shared by every instance; each close that finds the source open lowers it by
     * one.
     */
    public static int openCloseCount;
    /**
     * Released and set to null in close, so it must be recreated before the source is used again.
     */
    public AudioRecord audioRecord;
    /**
     * checkOpen fails with a "mic is already occupied" message while this is false, even when
     * isOpen is true.
     */
    public final AtomicBoolean audioRecordInitialized;
    public final CoroutineScope dispatcher;
    public final AtomicBoolean isOpen;
    /**
     * Starts at 1, and close sets it back to 1.
     */
    public final AtomicInteger lastAudioRecordErrorCode;
    /**
     * Only reported in describeState here; close clears it.
     */
    public final AtomicBoolean maxTimeBufferReached;
    /**
     * Bounded to 500 sample arrays; read removes one array per call.
     */
    public final LinkedBlockingDeque<short[]> pcmBuffers;
    /**
     * When set, the next successful read marks audio start in the perf logger and clears it, so
     * the mark happens once per restart.
     */
    public boolean restartPending;
    /**
     * Sum of the byte counts returned by read since the last close.
     */
    public final AtomicInteger totalByteBufferReadBytes;
    public final AtomicInteger totalMicReadBytes;
    public Job job;
    /**
     * elapsedRealtime of the last read that returned data.
     */
    public long lastReadTime;

    public AudioInputAndroidSource(CoroutineScope taskScope) {
        this.dispatcher = taskScope;
        this.isOpen = new AtomicBoolean();
        this.pcmBuffers = new LinkedBlockingDeque<>(500);
        this.audioRecordInitialized = ObjectFactories.newAtomicBoolean(false);
        this.maxTimeBufferReached = ObjectFactories.newAtomicBoolean(false);
        this.totalMicReadBytes = SimpleFactories.atomicIntegerOf(0);
        this.totalByteBufferReadBytes = SimpleFactories.atomicIntegerOf(0);
        this.lastAudioRecordErrorCode = SimpleFactories.atomicIntegerOf(1);
    }

    /**
     * Used only to build error text, reading each atomic separately, so the five values need not
     * come from one instant.
     */
    public static final String describeState(AudioInputAndroidSource source) {
        return Preconditions2.formatMessage("audioRecordInitialized: %b, maxTimeBufferReached: %b, totalMicReadBytes: %d, totalByteBufferReadBytes: %d, lastAudioRecordErrorCode: %d", Arrays.copyOf(new Object[]{Boolean.valueOf(source.audioRecordInitialized.get()), Boolean.valueOf(source.maxTimeBufferReached.get()), Integer.valueOf(source.totalMicReadBytes.get()), Integer.valueOf(source.totalByteBufferReadBytes.get()), Integer.valueOf(source.lastAudioRecordErrorCode.get())}, 5));
    }

    /**
     * Open is checked before initialization, so a closed source always reports "not open" rather
     * than "occupied".
     */
    public static final void checkOpen(AudioInputAndroidSource source) throws IOException {
        if (!source.isOpen.get()) {
            throw AudioInputSource.formatException("AudioInputAndroidSource is not open, %s", CommonHelpers.copyOfSingle(describeState(source)));
        }
        if (!source.audioRecordInitialized.get()) {
            throw AudioInputSource.formatException("AudioInputAndroidSource mic is already occupied, %s", CommonHelpers.copyOfSingle(describeState(source)));
        }
    }

    @Override
    public synchronized void close() {
        LoggerFacade.logInfoMessage("AudioInputAndroidSource", "close");
        // getAndSet makes a second close return at once, so openCloseCount drops only once per
        // open.
        if (!this.isOpen.getAndSet(false)) {
            return;
        }
        openCloseCount = openCloseCount - 1;
        LoggerFacade.logInfoMessage("AudioInputAndroidSource", StringConcat.concatWithChar("Closing Android Audio Source; openCloseCount[", ']', openCloseCount));
        Job cancellableJob = this.job;
        if (cancellableJob != null) {
            cancellableJob.cancel(null);
        }
        // A read still waiting after this finds nothing and fails once its wait runs out.
        this.pcmBuffers.clear();
        AudioRecord record = this.audioRecord;
        if (record != null) {
            record.release();
        }
        this.audioRecord = null;
        this.audioRecordInitialized.set(false);
        this.maxTimeBufferReached.set(false);
        this.totalMicReadBytes.set(0);
        this.totalByteBufferReadBytes.set(0);
        this.lastAudioRecordErrorCode.set(1);
    }

    @Override
    public int read(byte[] bytes, int offset, int length) throws IOException {
        checkOpen(this);
        long start = SystemClock.elapsedRealtime();
        // start and now are equal at first, so the wait loop is entered whenever the queue is
        // empty.
        long now = SystemClock.elapsedRealtime();
        // Polls every 15 ms for up to 1000 ms. An interrupt ends the wait and keeps the flag set.
        while (this.pcmBuffers.isEmpty() && now - start < 1000L) {
            now = SystemClock.elapsedRealtime();
            try {
                Thread.sleep(15L);
            }
            catch (InterruptedException interruptedException) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        // After the wait, null means the queue stayed empty for the full second or the thread was
        // interrupted.
        short[] samples = this.pcmBuffers.poll();
        if (samples == null) {
            LoggerFacade.logErrorMessage("AudioInputAndroidSource", "byteArrays is empty, failed to read");
            throw AudioInputSource.formatException("Can't read data from AudioInputAndroidSource, %s", CommonHelpers.copyOfSingle(describeState(this)));
        }
        if (this.restartPending) {
            AssistantPerfLogger.getInstance().markAudioStart();
            this.restartPending = false;
        }
        this.lastReadTime = SystemClock.elapsedRealtime();
        int sampleCount = samples.length;
        // Two bytes per sample, so 160 samples give 320 bytes.
        byte[] pcmBytes = new byte[sampleCount * 2];
        int sampleIndex = 0;
        int byteIndex = 0;
        // Each 16-bit sample is written little-endian.
        while (sampleIndex < sampleCount) {
            short sample = samples[sampleIndex];
            // byteIndex always equals sampleIndex, so sample i lands at bytes 2i and 2i+1; a
            // sample of 0x1234 becomes 0x34 then 0x12.
            int position = byteIndex * 2;
            pcmBytes[position] = (byte) sample;
            pcmBytes[position + 1] = (byte) (sample >> 8);
            sampleIndex++;
            byteIndex++;
        }
        ByteBuffer buffer = ByteBuffer.wrap(pcmBytes);
        // Capped by length so the copy never writes past offset plus length.
        int remaining = Math.min(buffer.remaining(), length);
        // An empty sample array returns 0 and adds nothing to the total. Otherwise at most length
        // bytes are written into bytes starting at offset.
        if (remaining > 0) {
            buffer.get(bytes, offset, remaining);
            AtomicInteger readBytes = this.totalByteBufferReadBytes;
            readBytes.set(readBytes.get() + remaining);
        }
        return remaining;
    }

}
