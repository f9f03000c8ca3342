/*
 * Holds at most one audio recorder and one pending network call, next to the handler, account
 * context provider, session tag and flag given at construction. stop tears both down.
 */
package app.assistant;

import android.os.Handler;

import java.util.regex.Pattern;

public final class AudioRecordingController {
    public final ExecutorHolder executorHolder;
    /**
     * Group 1 captures the sample-rate digits, so "audio/raw; sampleRate=16000; encoding=INT16;
     * channels=1" gives "16000"; any other encoding or channel count does not match.
     */
    public static final Pattern SAMPLE_RATE_PATTERN = Pattern.compile("audio/raw; sampleRate=(\\d+); encoding=INT16; channels=1");
    public final Handler handler;
    public final ViewerContextProvider viewerContextProvider;
    public final String sessionTag;
    public final boolean flagEnabled;
    public PendingCall pendingCall;
    public AudioRecorder recorder;

    public AudioRecordingController(Handler handler, ViewerContextProvider fbAccountManagerWrapper, String sessionTag, boolean flagEnabled) {
        ValueHelpers.checkParameter(handler, 1);
        this.viewerContextProvider = fbAccountManagerWrapper;
        this.handler = handler;
        this.flagEnabled = flagEnabled;
        this.sessionTag = sessionTag;
        executorHolder = new ExecutorHolder();
    }

    /**
     * Sets the recorder's stop flag before interrupting its worker thread, then cancels the call
     * through its delegate. Both fields end null, so a second call does nothing.
     */
    public final void stop() {
        AudioRecorder audioRecorder = recorder;
        if (audioRecorder != null) {
            audioRecorder.stopRequested = true;
            audioRecorder.workerThread.interrupt();
        }
        recorder = null;
        PendingCall call = pendingCall;
        if (call != null) {
            ((HttpClientExecutor) call).delegate.cancel();
        }
        pendingCall = null;
    }
}
