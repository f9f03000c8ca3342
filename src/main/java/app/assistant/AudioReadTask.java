package app.assistant;

import android.media.AudioRecord;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.JobKt;

/**
 * The reader job of an open audio source, by kind: 0 reads the Android source's AudioRecord (900
 * samples, 1800 bytes, at a time) into its pcmBuffers; 1 reads the wake-word server's microphone
 * data into the native source's byteArrays. It runs until cancelled (the source's close cancels it)
 * or the source closes; a full queue drops the chunk and sets maxTimeBufferReached.
 */
public final class AudioReadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /** Samples per read of the Android source. */
    public static final int SAMPLES_PER_READ = 900;

    public final AudioInputSource source;
    public final int kind;

    public AudioReadTask(AudioInputSource source, Continuation completion, int kind) {
        super(2, completion);
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new AudioReadTask(source, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((AudioReadTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (kind == 0) {
            readAndroid((AudioInputAndroidSource) source);
        } else {
            readNative((AudioInputNativeSource) source);
        }
        return Unit.INSTANCE;
    }

    private boolean active() {
        return JobKt.isActive(getContext());
    }

    private void readAndroid(AudioInputAndroidSource androidSource) {
        while (active() && androidSource.isOpen.get()) {
            AudioRecord record = androidSource.audioRecord;
            if (record == null || !androidSource.audioRecordInitialized.get()) {
                return;
            }
            short[] samples = new short[SAMPLES_PER_READ];
            int read = record.read(samples, 0, samples.length);
            if (read < 0) {
                // AudioRecord's error codes are negative; the last one is reported in describeState.
                androidSource.lastAudioRecordErrorCode.set(read);
                LoggerFacade.logErrorMessage("AudioInputAndroidSource", "AudioRecord read failed: " + read);
                return;
            }
            if (read == 0) {
                continue;
            }
            androidSource.totalMicReadBytes.addAndGet(read * 2);
            if (!androidSource.pcmBuffers.offer(read == samples.length ? samples : Arrays.copyOf(samples, read))) {
                androidSource.maxTimeBufferReached.set(true);
            }
        }
    }

    private void readNative(AudioInputNativeSource nativeSource) {
        while (active() && nativeSource.isOpen.get()) {
            VoiceMicReader reader = nativeSource.wakeWordClient;
            byte[] data = reader != null ? reader.readMicData() : null;
            if (data == null) {
                try {
                    Thread.sleep(10L);
                } catch (InterruptedException e) {
                    return;
                }
                continue;
            }
            nativeSource.totalMicReadBytes.addAndGet(data.length);
            if (!nativeSource.byteArrays.offer(data)) {
                nativeSource.maxTimeBufferReached.set(true);
            }
        }
    }
}
