package app.assistant;

/**
 * The first-run flow's listener of the assistant's activations. Before the invocation screen the
 * user is still setting the assistant up, so an activation is suppressed. From then on it goes
 * through, covering the screen with the assistant's overlay, and is kept as one of the user's
 * invocations; on the invocation screen it takes the flow on to the tutorial (body 29).
 */
public final class NuxInteractionListener implements InteractionListener2 {
    public final AssistantViewState viewState;

    public NuxInteractionListener(AssistantViewState viewState) {
        this.viewState = viewState;
    }

    @Override
    public boolean onAssistantActivated(String interactionId, InvocationType invocationType) {
        ContentState state = (ContentState) viewState.mutableState.getValue();
        if (state.entryAction.ordinal() < EntryAction.INVOCATION.ordinal()) {
            LoggerFacade.logDebugMessage("MetaAINuxViewModel", "activation " + interactionId + " before INVOCATION: suppressed");
            return true;
        }
        viewState.mutableState.setValue(state.withInvocation(invocationType));
        if (state.entryAction == EntryAction.INVOCATION) {
            viewState.launch(29);
        }
        return false;
    }
}
