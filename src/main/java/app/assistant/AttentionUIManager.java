package app.assistant;

import android.content.Context;
import android.content.Intent;

import com.lorletix.assistant.metaai.interaction.AttentionUISpec;
import com.lorletix.assistant.metaai.interaction.AttentionUIState;
import com.lorletix.assistant.metaai.interaction.StateIcon;
import com.lorletix.assistant.metaai.interaction.StateIconAnimation;
import com.lorletix.assistant.metaai.interaction.StateIconData;

import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * Builds attention UI intents and queues them on an intent channel that a coroutine, launched in
 * the constructor, consumes (AttentionIntentSender).
 */
public final class AttentionUIManager {
    public final Json attentionQueue;
    public final Context context;
    public final IntentDispatcher intentChannel;
    public final ScopedProvider settings;

    public AttentionUIManager(Context context) {
        Preconditions2.checkParameter(context, 0);
        this.context = context;
        this.settings = ScopedProvider.create(ContextKeys.SETTINGS);
        // A capacity of Integer.MAX_VALUE leaves the channel effectively unbounded.
        this.intentChannel = new IntentDispatcher(Integer.MAX_VALUE);
        // The spec is sent with its defaults (duration, animate, hitTestable, target) and without
        // null fields.
        this.attentionQueue = JsonKt.Json(Json.Default, builder -> {
            builder.setEncodeDefaults(true);
            builder.setExplicitNulls(false);
            return Unit.INSTANCE;
        });
        // Queued intents are consumed in order on the app's coroutine scope, each broadcast before
        // the next is taken.
        CoroutineScope target = (CoroutineScope) AppScope.getOrCreate(ContextKeys.COROUTINE_SCOPE);
        CoroutineLauncher.launch(new AttentionIntentSender(this), target);
    }

    /**
     * A failed dispatch is only logged, never retried or thrown, so that intent is dropped.
     */
    public static final void logEnqueueFailure(Intent intent, AttentionUIManager attentionUIManager) {
        Object dispatch = attentionUIManager.intentChannel.dispatch(intent);
        if (dispatch instanceof FailedResult) {
            StringBuilder builder = ArrayLists.newStringBuilder().append("Failed to enqueue attention system intent ");
            LoggerFacade.logErrorMessage("AttentionUIManager", BoxedFlags.appendAndGet(ErrorFormatter.format(dispatch), builder));
        }
    }

    /**
     * Parameter order is detail before label, but the spec constructor takes label before detail;
     * keep the two in step when changing either.
     */
    public static final void showAttentionUI(AttentionUIManager attentionUIManager, AttentionUIState state, String detailText, String labelText) {
        List animations = Preconditions2.listOf(new StateIconAnimation());
        StateIconData iconData = new StateIconData(animations);
        StateIcon icon = new StateIcon(iconData);
        AttentionUISpec spec = new AttentionUISpec(state, icon, labelText, detailText);
        // setPackage limits delivery to the named package. The spec is encoded with the attention
        // codec into the "data" extra.
        Intent intent = ClassRefs.newIntent("com.lorletix.assistant.SHOW_ATTENTION_SYSTEM");
        intent.setPackage("com.lorletix.systemux");
        intent.putExtra("data", attentionUIManager.attentionQueue.encodeToString(AttentionUISpecSerializer.INSTANCE, spec));
        logEnqueueFailure(intent, attentionUIManager);
    }

    /** Shows text for the interaction (a transcription, say) in the given state. */
    public static final void showState(AttentionUIManager attentionUIManager, AttentionUIState state, String text, String interactionId) {
        showAttentionUI(attentionUIManager, state, interactionId, text);
    }

    public static final void showAttentionUi(AttentionUIManager attentionUIManager, AttentionUIState state, String interactionId, String text) {
        showAttentionUI(attentionUIManager, state, interactionId, text);
    }

    /** The response of interactionId is on its way. */
    public final void showResponding(String interactionId) {
        LoggerFacade.logDebugMessage("AttentionUIManager", "showResponding");
        showAttentionUI(this, AttentionUIState.RESPONDING, interactionId, "");
    }

    /** Hides the attention UI. */
    public final void hideUI() {
        LoggerFacade.logDebugMessage("AttentionUIManager", "hideUI");
        showAttentionUI(this, AttentionUIState.HIDDEN, "", "");
    }
}
