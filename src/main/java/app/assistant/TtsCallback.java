package app.assistant;

import android.media.AudioAttributes;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.regex.Matcher;

/**
 * Receives the server's speech for one speak request (kind 2): raw mono 16-bit PCM whose content
 * type names the sample rate. Each chunk goes to the listener, and, when the player plays the audio
 * itself (flagEnabled), to a new AudioRecorder on the player's handler. The listener then hears
 * onCompleted (true when the player was stopped mid-way), onCancelled when the call was cancelled,
 * or onError for a failed call, a refused request or audio of another format.
 */
public final class TtsCallback implements HttpCallback {
    private static final AudioAttributes ATTRIBUTES = new AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ASSISTANT)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build();

    public final AudioRecordingController player;
    public final int kind;
    public final ResponseCallback listener;

    public TtsCallback(AudioRecordingController player, int kind, ResponseCallback listener) {
        this.player = player;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onFailure(PendingCall call, IOException error) {
        if (player.pendingCall != call) {
            listener.onCancelled();
            return;
        }
        Logger2.logException("ServerTextToSpeech", "Speech request failed", error);
        listener.onError();
    }

    @Override
    public void onResponse(PendingCall call, Response response) {
        try (Response closing = response) {
            if (!response.isSuccessful() || response.body == null) {
                Logger2.logErrorMessage("ServerTextToSpeech", "Speech request refused: " + response.code + " " + response.message);
                listener.onError();
                return;
            }
            String type = response.header("Content-Type");
            Matcher matcher = AudioRecordingController.SAMPLE_RATE_PATTERN.matcher(type == null ? "" : type);
            if (!matcher.matches()) {
                Logger2.logErrorMessage("ServerTextToSpeech", "Unexpected speech format: " + type);
                listener.onError();
                return;
            }
            int sampleRate = Integer.parseInt(matcher.group(1));
            AudioRecorder recorder = null;
            if (player.flagEnabled) {
                recorder = new AudioRecorder(ATTRIBUTES, player.handler, null, sampleRate);
                player.recorder = recorder;
                recorder.recording = true;
                recorder.recorder.play();
            }
            boolean interrupted = false;
            InputStream in = response.body.byteStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                if (player.pendingCall != call || (recorder != null && recorder.stopRequested)) {
                    interrupted = true;
                    break;
                }
                listener.onBytesReceived(Arrays.copyOf(buffer, read));
                if (recorder != null) {
                    recorder.write(read, buffer);
                }
            }
            if (recorder != null) {
                recorder.stop();
            }
            listener.onCompleted(interrupted);
        } catch (IOException e) {
            onFailure(call, e);
        }
    }
}
