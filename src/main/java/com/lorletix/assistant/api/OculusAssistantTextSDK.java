package com.lorletix.assistant.api;

import app.assistant.AutocorrectFlags;
import app.assistant.EventRegistry;
import app.assistant.InputRequest;
import app.assistant.InputTextHolder;
import app.assistant.ListenerToken;
import app.assistant.SdkCallbackBase;
import app.assistant.SuggestionClickedEvent;
import app.assistant.TextChangedEvent;
import app.assistant.TextHolder2;
import app.assistant.ZeroResult;

/**
 * The smart keyboard's text SDK: what a keyboard types and picks goes to the typeahead as the
 * messages it and its interactions logger subscribe to on the message bus (TypeaheadSetupTask).
 * Each call runs later as a task (SdkTypeAheadTask, SdkPredictTask, SdkScoreTask, SdkStopTask,
 * SdkShutdownTask, SdkEntryTask, SdkAutocorrectTask, SdkAutocorrectDeleteTask), whose body is
 * the matching method below. requestPanel names the panel (app) the keyboard types for.
 */
public final class OculusAssistantTextSDK {
    public final EventRegistry eventRegistry;
    public final String requestPanel;
    /** Who started the typeahead session; null when none is on (before a start, after shutdown). */
    public volatile ListenerToken listener;

    public OculusAssistantTextSDK(EventRegistry eventRegistry, String requestPanel) {
        this.eventRegistry = eventRegistry;
        this.requestPanel = requestPanel;
    }

    /** Starts a typing session: the typeahead's logger starts one and asks for first suggestions. */
    public void _lambda$startTypeAhead$0$com_lorletix_assistant_api_OculusAssistantTextSDK(SdkCallbackBase callback, ListenerToken listener) {
        this.listener = listener;
        eventRegistry.post(new InputTextHolder(""));
    }

    /** Asks for suggestions for the text typed so far, with the input context the keyboard has. */
    public void _lambda$predictWords$1$com_lorletix_assistant_api_OculusAssistantTextSDK(String text, String context) {
        eventRegistry.post(new InputRequest(context, text, requestPanel));
    }

    /** Asks for the model scores of the candidate words after the text (answered with a ScoresResult). */
    public void _lambda$scoreCandidates$2$com_lorletix_assistant_api_OculusAssistantTextSDK(String word, String[] candidates, String context) {
        eventRegistry.post(new TextChangedEvent(word, context, candidates));
    }

    /** Ends the typing session with the text as it was left. */
    public void _lambda$stopTypeAhead$3$com_lorletix_assistant_api_OculusAssistantTextSDK(String text) {
        eventRegistry.post(new TextHolder2(text));
    }

    /** Forgets the session's starter; nothing more goes out for it. */
    public void _lambda$shutdown$4$com_lorletix_assistant_api_OculusAssistantTextSDK() {
        listener = null;
    }

    /**
     * A suggestion was taken: its one-based position (1 is the primary suggestion). The number of
     * suggestions shown is not known here (0: the logger records no position ratio for it).
     */
    public void _lambda$logEntryUsed$5$com_lorletix_assistant_api_OculusAssistantTextSDK(int position, boolean emoji, int length) {
        eventRegistry.post(new SuggestionClickedEvent(position == 1, position, 0));
    }

    /** An autocorrection was used: whether the last word was autocorrected, and whether it came from one. */
    public void _lambda$logAutocorrectionEntryUsed$6$com_lorletix_assistant_api_OculusAssistantTextSDK(boolean lastWord, boolean fromAutocorrection) {
        eventRegistry.post(new AutocorrectFlags(lastWord, fromAutocorrection));
    }

    /** An autocorrection was deleted. */
    public void _lambda$logAutocorrectionEntryDeleted$7$com_lorletix_assistant_api_OculusAssistantTextSDK() {
        eventRegistry.post(new ZeroResult());
    }
}
