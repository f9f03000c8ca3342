package app.assistant;

/** Logging of the first-run flow's steps. */
public final class NuxLogging {
    private NuxLogging() {
    }

    /** Logs message under the NUX view model's tag; the NUX event logger, to log the step's event. */
    public static EventLogger logEntryAction(AssistantViewState viewState, String message) {
        LoggerFacade.logDebugMessage("MetaAINuxViewModel", message);
        return AssistantViewState.analytics(viewState);
    }
}
