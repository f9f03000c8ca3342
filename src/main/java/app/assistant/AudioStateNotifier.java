package app.assistant;

import android.media.MediaPlayer;

/** Plays an attention-system sound (a raw resource) once. */
public final class AudioStateNotifier {
    private AudioStateNotifier() {
    }

    /** Plays rawRes; state, when given, is the attention state the sound stands for. */
    public static void play(Object state, int rawRes) {
        MediaPlayer player = MediaPlayer.create(AppContext.getContext(), rawRes);
        if (player == null) {
            Logger2.logWarningMessage("AudioStateNotifier", "Could not play sound " + rawRes);
            return;
        }
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }
}
