package app.assistant;

import android.media.MediaPlayer;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Plays the preview of a voice chosen on the selection screen (body 3, the only one here), then
 * marks the voice as no longer playing, unless the list was loaded again meanwhile.
 */
public final class PersonaSelectionCoroutine extends SuspendLambda implements BinaryAction {
    public static final int PLAY_PREVIEW = 3;

    public final VoicePersonaLoader loader;
    public final VoicePersona persona;
    public final int body;
    public final long loadId;
    public int label;
    private MediaPlayer player;

    public PersonaSelectionCoroutine(VoicePersonaLoader loader, VoicePersona persona, Continuation continuation, int body, long loadId) {
        super(2, continuation);
        if (body != PLAY_PREVIEW) {
            throw new IllegalArgumentException("Unknown body " + body);
        }
        this.loader = loader;
        this.persona = persona;
        this.body = body;
        this.loadId = loadId;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new PersonaSelectionCoroutine(loader, persona, completion, body, loadId);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((PersonaSelectionCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            Object played = playPreview();
            if (played == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return played;
            }
        } else if (label == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        if (loader.loadId == loadId) {
            VoicePersona current = null;
            for (Object item : (java.util.List) loader.personasState.getValue()) {
                if (((VoicePersona) item).id.equals(persona.id)) {
                    current = (VoicePersona) item;
                }
            }
            if (current != null) {
                VoicePersonaLoader.updatePersonaInState(new VoicePersona(current.id, current.baseId, current.name,
                        current.description, current.previewUrl, current.selected, false), loader);
            }
        }
        return Unit.INSTANCE;
    }

    /** Plays the preview and suspends until it ends; a voice without a preview ends at once. */
    private Object playPreview() {
        String url = persona.previewUrl;
        if (url == null || url.isEmpty()) {
            return Unit.INSTANCE;
        }
        CancellableContinuationImpl waiter = new CancellableContinuationImpl(IntrinsicsKt.intercepted(this), 1);
        waiter.initCancellability();
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        waiter.invokeOnCancellation(cause -> {
            mediaPlayer.release();
            return Unit.INSTANCE;
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnCompletionListener(done -> {
                done.release();
                waiter.resumeWith(Unit.INSTANCE);
            });
            mediaPlayer.setOnErrorListener((failed, what, extra) -> {
                LoggerFacade.logErrorMessage("VoiceSelectionScreenViewModel", "Preview failed: " + what + "/" + extra);
                failed.release();
                waiter.resumeWith(Unit.INSTANCE);
                return true;
            });
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException | IllegalStateException e) {
            LoggerFacade.logErrorThrowable("VoiceSelectionScreenViewModel", "Cannot play preview " + url, e);
            mediaPlayer.release();
            waiter.resumeWith(Unit.INSTANCE);
        }
        return waiter.getResult();
    }
}
