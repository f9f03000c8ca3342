package app.assistant;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

/** Plays the app's short sounds (raw resources) and lets the caller wait for the end. */
public final class RawResourcePlayer {
    public final Context context;

    public RawResourcePlayer(Context context) {
        this.context = context;
    }

    /**
     * Plays raw resource resId and suspends until it has played (or failed to); a sound that
     * cannot be opened is logged and skipped.
     */
    public static Object playRaw(RawResourcePlayer player, Continuation continuation, int resId) {
        MediaPlayer mediaPlayer = MediaPlayer.create(player.context, resId,
                new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).build(), 0);
        if (mediaPlayer == null) {
            LoggerFacade.logWarnMessage("RawResourcePlayer", "Cannot open sound " + resId);
            return Unit.INSTANCE;
        }
        CompletableDeferred done = CompletableDeferredKt.CompletableDeferred(null);
        mediaPlayer.setOnCompletionListener(mp -> {
            mp.release();
            done.complete(Unit.INSTANCE);
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            mp.release();
            done.complete(Unit.INSTANCE);
            return true;
        });
        mediaPlayer.start();
        return done.await(continuation);
    }
}
