package app.assistant;

import com.facebook.quicklog.QuickPerformanceLogger;
import com.lorletix.assistant.metaai.interaction.AttentionUIState;
import com.lorletix.assistant.metaai.interaction.InteractionManager;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * One class runs two coroutine bodies. A non-zero kind handles a transcription update, and zero
 * dispatches a response for a session. label records whether the body has already started.
 */
public final class InteractionManagerCoroutine extends SuspendLambda implements ContentSlot {
    public int label;
    // Selects which of the two coroutine bodies runs: non-zero handles a transcription
    public final int kind;
    public final Object params;
    public final String transcription;
    public final String sessionId;
    public final boolean isFinal;

    /**
     * The two strings swap roles by kind. For a non-zero kind, first is the transcription and
     * second the session id. For zero, first is the session id and second the transcription.
     */
    public InteractionManagerCoroutine(InteractionParams interactionParams, String first, String second, Continuation continuation, int kind, boolean isFinal) {
        super(2, continuation);
        this.kind = kind;
        this.params = interactionParams;
        if (kind != 0) {
            this.transcription = first;
            this.sessionId = second;
            this.isFinal = isFinal;
        } else {
            this.sessionId = first;
            this.isFinal = isFinal;
            this.transcription = second;
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Passes the fields back in the order the constructor expects for the same kind, so roles
        // do not swap in the copy. Any non-zero kind becomes 1.
        int currentKind = kind;
        InteractionParams interactionParams = (InteractionParams) params;
        String first;
        String second;
        boolean finalFlag;
        int newKind;
        if (currentKind != 0) {
            first = transcription;
            second = sessionId;
            finalFlag = isFinal;
            newKind = 1;
        } else {
            first = sessionId;
            finalFlag = isFinal;
            second = transcription;
            newKind = 0;
        }
        return new InteractionManagerCoroutine(interactionParams, first, second, continuation, newKind, finalFlag);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Builds a new copy through create and runs it at once with Unit as the resume value.
        return ((InteractionManagerCoroutine) CoroutineUtils.createCoroutine(continuation, value, this)).invokeSuspend(UnitObject.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (kind != 0) {
            // On resume there is nothing left to do except rethrow a failed result.
            if (label != 0) {
                ResultUtils.throwOnFailure(result);
            } else {
                ResultUtils.throwOnFailure(result);
                InteractionManager manager = (InteractionManager) Providers.get(((InteractionParams) params).managerRef);
                String transcription = this.transcription;
                String sessionId = this.sessionId;
                boolean isFinal = this.isFinal;
                // label is set before any work, so a resumed call skips straight to the end.
                label = 1;
                Logger2.logDebugMessage("InteractionManager", Exceptions.concatFlag("handleTranscription isFinal=", isFinal));
                // A final transcription also records a marker point on the performance logger.
                if (isFinal) {
                    ((QuickPerformanceLogger) Providers.get(manager.qplLogger)).markerPoint(878720903, "TRANSCRIPTION_FINAL");
                }
                handled: {
                    if (InteractionManager.getExperimentConfig(manager).isEnabled("assistant_on_oculus:enable_new_meta_ai_ui")) {
                        AssistantStateManager stateManager = (AssistantStateManager) Providers.get(manager.assistantStateManager);
                        Preconditions3.checkNotNullParameter(transcription, 0);
                        Preconditions3.checkNotNullParameter(sessionId, 1);
                        // Acts only when the transcription belongs to the active request.
                        // Otherwise a non-final update returns, and a final one goes on to the
                        // wakeword step.
                        if (AssistantStateManager.isActiveRequest(stateManager, transcription)) {
                            JobHandle job = stateManager.transcriptionJob;
                            // Cancels any pending transcription job before the state changes.
                            if (job != null) {
                                job.cancel(null);
                            }
                            StateCell state = stateManager.state;
                            Object current;
                            Object updated;
                            // Compare-and-set retry loop. A TranscribingState is replaced with one
                            // for sessionId. Any other state logs a warning and writes the same
                            // value back, which still ends the loop.
                            do {
                                current = state.getValue();
                                updated = current;
                                if (current instanceof TranscribingState) {
                                    updated = new TranscribingState(sessionId);
                                } else {
                                    Logger2.logWarning("AssistantStateManager",
                                            CommonUtils.appendAndBuild(current, "updateTranscription called in unexpected state: ",
                                            StringUtils.newBuilder()));
                                }
                            } while (!state.compareAndSet(current, updated));
                            // A final transcription launches a job on the UI scope and stores its
                            // handle so the next update can cancel it, then continues to the
                            // wakeword step. A non-final one returns here.
                            if (isFinal) {
                                Dispatcher dispatcher = DispatcherRefs.DEFAULT;
                                Scope scope = ScopeFactory.createScope(UiContext.INSTANCE);
                                stateManager.transcriptionJob = Launcher.launch(StateManagerBlock.create(stateManager, null, 12), scope);
                                break handled;
                            }
                            return UnitObject.INSTANCE;
                        }
                    } else {
                        AttentionUIManager attentionUIManager = (AttentionUIManager) Providers.get(manager.attentionUIManager);
                        Preconditions3.checkNotNullParameter(transcription, 0);
                        Preconditions3.checkNotNullParameter(sessionId, 1);
                        Logger2.logDebugMessage("AttentionUIManager", "showTranscription");
                        // Without the new-UI flag, every update, final or not, is shown in the
                        // attention UI.
                        AttentionUIManager.showState(attentionUIManager, AttentionUIState.TRANSCRIPTION, transcription, sessionId);
                    }
                    if (!isFinal) {
                        return UnitObject.INSTANCE;
                    }
                }
                // With the restart flag on, a final transcription marks the manager inactive and
                // restarts wakeword listening.
                if (InteractionManager.getExperimentConfig(manager).isEnabled("assistant_on_oculus:enable_wakeword_restart")) {
                    manager.active = false;
                    InteractionManager.restartWakeword(manager, transcription);
                }
            }
        } else {
            // If handleResponse suspends, the marker is returned and the body resumes later with
            // label already 1.
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (label != 0) {
                ResultUtils.throwOnFailure(result);
            } else {
                ResultUtils.throwOnFailure(result);
                InteractionManager manager = (InteractionManager) Providers.get(((InteractionParams) params).managerRef);
                String sessionId = this.sessionId;
                boolean isFinal = this.isFinal;
                label = 1;
                if (manager.handleResponse(sessionId, "", null, this, isFinal) == suspended) {
                    return suspended;
                }
            }
            // Reached both after direct completion and after resumption. Only a final response
            // logs the follow-up event with the transcription.
            if (this.isFinal) {
                AssistantEventLogger.logEvent(null, Providers.getContext(((InteractionParams) params).contextRef), null, this.sessionId, "REQUIRES_FOLLOW_UP_DISPATCHED", this.transcription, null, null);
            }
        }
        return UnitObject.INSTANCE;
    }
}
