package app.assistant;

import android.content.Context;
import android.content.Intent;

import com.lorletix.assistant.metaai.interaction.AttentionUISpec;
import com.lorletix.assistant.metaai.interaction.AttentionUIState;
import com.lorletix.assistant.metaai.interaction.StateIcon;
import com.lorletix.assistant.metaai.interaction.StateIconAnimation;
import com.lorletix.assistant.metaai.interaction.StateIconData;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds attention UI intents and queues them on an intent channel that a background coroutine,
 * launched in the constructor, consumes.
 */
public final class AttentionUIManager {
    public final MessageQueue attentionQueue;
    public final Context context;
    public final IntentDispatcher intentChannel;
    public final ScopedProvider settings;

    public AttentionUIManager(Context context) {
        Preconditions2.checkParameter(context, 0);
        this.context = context;
        this.settings = ScopedProvider.create(ContextKeys.SETTINGS);
        OverflowPolicy overflowPolicy = OverflowPolicy.SUSPEND;
        // A capacity of Integer.MAX_VALUE leaves the channel effectively unbounded.
        this.intentChannel = new ErrorRegistry(Integer.MAX_VALUE);
        this.attentionQueue = QueueFactory.create(SessionStateInitializer.INSTANCE, MessageQueue.DEFAULT);
        RootContext rootContext = RootContext.INSTANCE;
        ChannelConfig channelConfig = new ChannelConfig(rootContext, overflowPolicy, this.intentChannel, -3, false);
        // Queued intents are consumed on a background coroutine.
        FocusStateAdapter focusStateAdapter = new FocusStateAdapter(this, 2);
        SuspendWrapper suspendWrapper = new SuspendWrapper(focusStateAdapter, 2, channelConfig);
        CoroutineScope target = ContextFactory.create(this.settings);
        CoroutineLauncher.launch(AssistantStateSuspendLambda.newInstance(suspendWrapper, null, 30), target);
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
        intent.putExtra("data", attentionUIManager.attentionQueue.encode(spec, AttentionSpecCodec.INSTANCE));
        logEnqueueFailure(intent, attentionUIManager);
    }
}
