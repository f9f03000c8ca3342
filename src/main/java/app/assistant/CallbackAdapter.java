/*
 * Routes many assistant events through one listener class, and each instance's kind picks which
 * branch runs and how its target object is cast. Speech branches queue speak requests, stop
 * playback and track subscriber sets. Keyboard branches update the interaction logger's counters
 * and histories and send session summaries. Entry-manager branches deliver bundles to remote
 * subscribers, drop those whose binder calls fail, and flush queued registrations. Branches that
 * load or score typeahead models run a task on a background executor. The static helpers read
 * text-to-speech personas from a content provider and build and enqueue the server speech request
 * that the speak branches use.
 */
package app.assistant;

import android.accounts.Account;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;

import com.facebook.assistant.clientplatform.keyboard.logger.SmartKeyboardInteractionsLogger;
import com.facebook.assistant.clientplatform.keyboard.modeltypeahead.ByteLMWordTypeaheadProvider;
import com.facebook.assistant.clientplatform.logger.AssistantLogger;
import com.facebook.auth.viewercontext.ViewerContext;
import com.lorletix.assistant.api.IOculusAssistantSubscriber;
import com.lorletix.assistant.entry.AssistantEntryManager;
import com.lorletix.assistant.panel.components.AttentionSystemAudioStates;
import com.lorletix.assistant.service.typeahead.OculusTypeaheadProvider;
import com.lorletix.auth.libraries.accountauth.AccountAuthProviderImpl;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.common.collect.Multiset;

import javax.net.SocketFactory;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each instance is bound to one target and one kind at construction, so one class can serve as the
 * listener for speech managers, dictation managers, the keyboard logger, typeahead providers and
 * the entry manager without a separate subclass for each.
 */
public final class CallbackAdapter extends Callback2 implements EventListener {
  /**
   * Branch selector for onEvent. It must match the actual class of target, because each branch
   * casts target without checking it first.
   */
  public final int kind;
  /**
   * Receiver of the handled event. Its runtime type depends on kind (for example, a speech
   * registry for kinds 15 to 19 and the keyboard interactions logger for kinds 2 to 8).
   */
  public final Object target;

  @Override
  public final void onEvent(final EventSource2 eventSource, final ArgsSerializable args) {
    // The kind selects which handler of the target receives the event.
    switch (this.kind) {
      case 17: {
        final SharedSdkRegistry speechManager = (SharedSdkRegistry)this.target;
        final String message = ((MessageArgs)args.getData()).message;
        if (message == null || message.length() == 0) {
          Logger2.logErrorMessage("AssistantSpeechServiceManager", "Got speak request with no message");
          return;
        }
        Logger2.logDebugMessage("AssistantSpeechServiceManager", "Assistant received speak request");
        AudioRecordingController mAudioPlayer;
        // The player is created lazily on the first speak request and then reused, so later
        // requests go through the same controller and its stop call.
        if ((mAudioPlayer = speechManager.audioPlayer) == null) {
          mAudioPlayer = new AudioRecordingController(speechManager.handler, speechManager.viewerContextProvider, null, true);
          speechManager.audioPlayer = mAudioPlayer;
        }
        // Voice selection and the network request happen in speak. This branch only makes sure a
        // player exists.
        speak(mAudioPlayer, message, new SpeechStateAdapter(speechManager));
        return;
      }
      case 18: {
        final SharedSdkRegistry speechManager = (SharedSdkRegistry)this.target;
        // If no speak request has created a player yet, there is nothing to stop and the branch
        // simply falls through.
        final AudioRecordingController mAudioPlayer = speechManager.audioPlayer;
        if (mAudioPlayer != null) {
          mAudioPlayer.stop();
          return;
        }
        break;
      }
      case 16: {
        throw ArrayLists.nullPointerWith("getState");
      }
      case 15: {
        final SubscriberEntry state = ((OwnerRefA)Preconditions2.requireData(args)).state;
        // Only subscriptions to speaking-state messages are tracked here. Registrations for any
        // other message name are ignored by this target.
        if (Preconditions2.areEqual(state.name, "SpeakingStateMessage")) {
          final SharedSdkRegistry speechManager = (SharedSdkRegistry)this.target;
          speechManager.speakingSubscribers.add(state);
          speechManager.messageBus.post(new OwnerRefC(state));
          return;
        }
        break;
      }
      case 19: {
        final SubscriberEntry state = ((OwnerRefB)Preconditions2.requireData(args)).state;
        if (Preconditions2.areEqual(state.name, "SpeakingStateMessage")) {
          final SharedSdkRegistry speechManager = (SharedSdkRegistry)this.target;
          // The removal event is posted only when the entry was actually present, so removing the
          // same subscriber twice posts one event.
          if (speechManager.speakingSubscribers.remove(state)) {
            speechManager.messageBus.post(new OwnerRefD(state));
            return;
          }
        }
        break;
      }
      case 21: {
        final SpeechSession speechSession = (SpeechSession)this.target;
        final SpeechRequest speechRequest = (SpeechRequest)args.getData();
        final String message = speechRequest.message;
        if (message == null || message.length() == 0) {
          Logger2.logErrorMessage("AssistantSpeechServiceManager", "Got speak request with no message");
          return;
        }
        AudioRecordingController audioRecordingController;
        if ((audioRecordingController = speechSession.audioPlayer) == null) {
          // Unlike kind 17, the player takes the requested voice, and its final flag is the
          // inverse of returnAudio. A request with returnAudio true gets a player built with
          // false.
          audioRecordingController = new AudioRecordingController(speechSession.handler, speechSession.viewerContextProvider, speechRequest.voice, !speechRequest.returnAudio);
          speechSession.audioPlayer = audioRecordingController;
        }
        // The listener holds both the request and the session, so responses can be routed back
        // according to that request's options.
        speak(audioRecordingController, message, new SpeechAudioListener(speechRequest, speechSession));
        return;
      }
      case 22: {
        final SpeechSession speechSession = (SpeechSession)this.target;
        final AudioRecordingController audioRecordingController = speechSession.audioPlayer;
        if (audioRecordingController != null) {
          audioRecordingController.stop();
          return;
        }
        break;
      }
      case 20: {
        final SubscriberEntry state = ((OwnerRefA)Preconditions2.requireData(args)).state;
        final String name = state.name;
        // Two message names share this handler, and each one goes into its own set so state and
        // audio subscribers can be notified separately.
        if (Preconditions2.areEqual(name, "TTSSpeechStateMessage")) {
          final SpeechSession speechSession = (SpeechSession)this.target;
          speechSession.stateSubscribers.add(state);
          speechSession.messageBus.post(new OwnerRefC(state));
          return;
        }
        if (Preconditions2.areEqual(name, "TTSSpeechAudioMessage")) {
          final SpeechSession speechSession = (SpeechSession)this.target;
          speechSession.audioSubscribers.add(state);
          speechSession.messageBus.post(new OwnerRefC(state));
          return;
        }
        break;
      }
      case 23: {
        final SubscriberEntry state = ((OwnerRefB)Preconditions2.requireData(args)).state;
        final String name = state.name;
        if (Preconditions2.areEqual(name, "TTSSpeechStateMessage")) {
          final SpeechSession speechSession = (SpeechSession)this.target;
          // As in kind 19, a removal event is posted only if the subscriber was in the set.
          if (speechSession.stateSubscribers.remove(state)) {
            speechSession.messageBus.post(new OwnerRefD(state));
          }
          return;
        }
        if (Preconditions2.areEqual(name, "TTSSpeechAudioMessage")) {
          final SpeechSession speechSession = (SpeechSession)this.target;
          if (speechSession.audioSubscribers.remove(state)) {
            speechSession.messageBus.post(new OwnerRefD(state));
          }
        }
        break;
      }
      case 25: {
        final SubscriberEntry state = ((OwnerRefA)Preconditions2.requireData(args)).state;
        final String name = state.name;
        // A null name skips the switch entirely, because switching on a null String would throw.
        // Unknown names are ignored.
        if (name != null) {
          switch (name) {
            case "DictationMicVolumeMessage": {
              // Each dictation message name has its own collection on the span manager, and every
              // registration posts an add event to that manager's bus.
              final SpanManager spanManager = (SpanManager)this.target;
              spanManager.markers.add(state);
              spanManager.eventBus.post(new OwnerRefC(state));
              return;
            }
            case "DictationFinalResponseMessage": {
              final SpanManager spanManager = (SpanManager)this.target;
              spanManager.rightEntries.add(state);
              spanManager.eventBus.post(new OwnerRefC(state));
              return;
            }
            case "DictationStateMessage": {
              final SpanManager spanManager = (SpanManager)this.target;
              spanManager.leftEntries.add(state);
              spanManager.eventBus.post(new OwnerRefC(state));
              return;
            }
            case "DictationErrorMessage": {
              final SpanManager spanManager = (SpanManager)this.target;
              spanManager.tags.add(state);
              spanManager.eventBus.post(new OwnerRefC(state));
              return;
            }
            case "DictationPartialResponseMessage": {
              final SpanManager spanManager = (SpanManager)this.target;
              spanManager.middleEntries.add(state);
              spanManager.eventBus.post(new OwnerRefC(state));
              return;
            }
          }
        }
        break;
      }
      case 26: {
        final SubscriberEntry state = ((OwnerRefB)Preconditions2.requireData(args)).state;
        final String name = state.name;
        if (name != null) {
          switch (name) {
            case "DictationMicVolumeMessage": {
              // Except for the state-message case, these removals post the removal event even when
              // the entry was not in the collection.
              final SpanManager spanManager = (SpanManager)this.target;
              spanManager.markers.remove(state);
              spanManager.eventBus.post(new OwnerRefD(state));
              return;
            }
            case "DictationFinalResponseMessage": {
              final SpanManager spanManager = (SpanManager)this.target;
              spanManager.rightEntries.remove(state);
              spanManager.eventBus.post(new OwnerRefD(state));
              return;
            }
            case "DictationStateMessage": {
              final SpanManager spanManager = (SpanManager)this.target;
              // Only the state-message subscription checks whether the removal succeeded before
              // posting.
              if (spanManager.leftEntries.remove(state)) {
                spanManager.eventBus.post(new OwnerRefD(state));
              }
              return;
            }
            case "DictationErrorMessage": {
              final SpanManager spanManager = (SpanManager)this.target;
              spanManager.tags.remove(state);
              spanManager.eventBus.post(new OwnerRefD(state));
              return;
            }
            case "DictationPartialResponseMessage": {
              final SpanManager spanManager = (SpanManager)this.target;
              spanManager.middleEntries.remove(state);
              spanManager.eventBus.post(new OwnerRefD(state));
              return;
            }
          }
        }
        break;
      }
      case 24: {
        final Node dictationSessionBase = (Node)this.target;
        final ErrorInfo errorInfo = (ErrorInfo)args.getData();
        // The error goes to dictation subscribers first, and then the failure sound plays.
        dictationSessionBase.sendDictationError(errorInfo);
        AudioStateNotifier.play(null, AttentionSystemAudioStates.FAILURE.getRes());
        return;
      }
      case 2: {
        final SmartKeyboardInteractionsLogger smartKeyboardInteractionsLogger = (SmartKeyboardInteractionsLogger)this.target;
        // Resets the logger's per-session state before the shared telemetry record is examined for
        // leftovers.
        SmartKeyboardInteractionsLogger.reset(smartKeyboardInteractionsLogger);
        final Telemetry telemetry = Telemetry.INSTANCE;
        final String modelName = smartKeyboardInteractionsLogger.modelName;
        final String requestPanel = smartKeyboardInteractionsLogger.requestPanel;
        final int modelVersion = smartKeyboardInteractionsLogger.modelVersion;
        // The shared telemetry instance is locked so that checking, flushing and re-seeding its
        // event multiset happens as one step.
        synchronized (telemetry) {
          final Multiset<TelemetryEvent> events = telemetry.events;
          // A non-empty multiset here means the previous session was never flushed. Its error
          // payloads are reported as orphan errors before the set is cleared.
          final boolean empty = events.isEmpty();
          if (!empty) {
            final ArrayList<Object> errorPayloads = ArrayLists.newArrayList();
            for (final TelemetryEvent entry : events) {
              if (entry.tags().contains(shared.TelemetryTag.ERROR_EVENT)) {
                errorPayloads.add(entry.payload);
              }
            }
            if (!errorPayloads.isEmpty()) {
              final StringBuilder stringBuilder = ArrayLists.newStringBuilder();
              final Iterator<Object> iterator = errorPayloads.iterator();
              while (iterator.hasNext()) {
                // Payloads are joined with commas and no trailing separator. For example, three
                // payloads give "p1,p2,p3".
                stringBuilder.append(StringUtil.nextObject(iterator));
                if (iterator.hasNext()) {
                  stringBuilder.append(",");
                }
              }
              final String string = stringBuilder.toString();
              final String sessionId = AssistantLogger.SESSION_ID;
              LoggerHolder2.logger.logSmartKeyboardOrphanSessionErrors(modelName, requestPanel, modelVersion, string);
            }
            events.clear();
          }
          // After clearing, the new session always starts with SESSION_STARTED.
          // PREVIOUS_SESSION_UNFLUSHED is added when old events were found, and SESSION_RESTARTED
          // is added when a session had already started before.
          events.add(TelemetryEvent.SESSION_STARTED);
          if (!empty) {
            events.add(TelemetryEvent.PREVIOUS_SESSION_UNFLUSHED);
          }
          if (telemetry.started) {
            events.add(TelemetryEvent.SESSION_RESTARTED);
          }
          telemetry.started = true;
        }
        final EventRegistry registry = EventRegistry.instance.get();
        final String text = ((InputTextHolder)args.getData()).text;
        final String currentPanel = smartKeyboardInteractionsLogger.requestPanel;
        // The starting text is reposted as an input request for the current panel, so it reaches
        // the kind 4 handling that matches typed text against suggestion history.
        registry.post(new InputRequest("", text, currentPanel));
        return;
      }
      case 3: {
        final TypeAheadState state = (TypeAheadState)args.getData();
        final String[] candidates = state.otherSuggestions;
        final SmartKeyboardInteractionsLogger smartKeyboardInteractionsLogger = (SmartKeyboardInteractionsLogger)this.target;
        final boolean[] suggestionFlags = state.fromSupplementalDict;
        // The latest supplemental-dictionary flags are kept so kind 4 can look up whether a
        // matched suggestion came from that dictionary.
        smartKeyboardInteractionsLogger.suggestionFlags = suggestionFlags;
        final String typedText = state.suggestedWord;
        // Runs when the suggested word is non-empty.
        if (typedText.isEmpty() ^ true) {
          // Counts the main suggestion plus each alternative. For example, a word with two
          // alternatives adds 3.
          smartKeyboardInteractionsLogger.suggestionCounter += candidates.length + 1;
          // Both histories get the same entries in the same order, so an index into one also
          // points at the matching entry in the other. Kind 4 depends on this. Only
          // suggestionHistory stores lowercase text.
          smartKeyboardInteractionsLogger.typedTextHistory.add(typedText);
          final ArrayList<String> suggestionHistory = smartKeyboardInteractionsLogger.suggestionHistory;
          final Locale us = Locale.US;
          suggestionHistory.add(typedText.toLowerCase(us));
          for (int i = 0; i < candidates.length; ++i) {
            final String candidate = candidates[i];
            smartKeyboardInteractionsLogger.typedTextHistory.add(candidate);
            suggestionHistory.add(candidate.toLowerCase(us));
          }
          // Fewer than two alternatives fill the remaining slots as empty. With one alternative,
          // emptySuggestionCounter grows by 1 (2 minus 1). With none, it grows by 2.
          if (candidates.length < 2) {
            smartKeyboardInteractionsLogger.emptySuggestionCounter += 2 - candidates.length;
          }
          final int length = suggestionFlags.length;
          int n = 0;
          for (int j = 0; j < length; ++j) {
            if (suggestionFlags[j]) {
              ++n;
            }
          }
          smartKeyboardInteractionsLogger.suggestionMatchesCounter += n;
        }
        else {
          // An empty suggested word counts three empty slots at once, the same total that a word
          // with no alternatives reaches (one shown and two empty).
          smartKeyboardInteractionsLogger.emptySuggestionCounter += 3;
        }
        if (state.isAutocorrection) {
          ++smartKeyboardInteractionsLogger.highConfidenceCorrectionCounter;
        }
        final boolean[] correctionFlags = state.fromAutocorrection;
        // Counts each suggestion flagged as coming from autocorrection, separately from the single
        // isAutocorrection flag above.
        for (int length = correctionFlags.length, k = 0; k < length; ++k) {
          if (correctionFlags[k]) {
            ++smartKeyboardInteractionsLogger.totalCorrectionCounter;
          }
        }
        // Counts emoji suggestions shown in this update.
        smartKeyboardInteractionsLogger.typeaheadCounter += state.suggestedEmojis.length;
        return;
      }
      case 1: {
        // Model loading runs on AsyncTask's shared serial executor instead of the thread that
        // delivered the event. The task receives this adapter as its callback.
        final Runnable runnable = new ModelLoadTask(args, this);
        AsyncTask.execute(runnable);
        return;
      }
      case 9: {
        // Suggestion generation is also moved off the delivering thread, using the same executor.
        final Runnable runnable = new SuggestionRunnable(args, this);
        AsyncTask.execute(runnable);
        return;
      }
      case 10: {
        // Scoring runs in the background the same way. Its results come back to an adapter whose
        // kind reaches the default branch.
        final Runnable runnable = new ScoringTask(args, this);
        AsyncTask.execute(runnable);
        return;
      }
      case 27: {
        // Typeahead setup is queued on the same serial executor, so it runs in submission order
        // relative to the other tasks queued there.
        final Runnable runnable = new TypeaheadSetupTask(args, this);
        AsyncTask.execute(runnable);
        return;
      }
      case 28: {
        // Teardown is queued after any setup or inference already submitted to that executor.
        final Runnable runnable = new TypeaheadTeardownTask(args, this);
        AsyncTask.execute(runnable);
        return;
      }
      case 6: {
        final String sessionId = AssistantLogger.SESSION_ID;
        final AssistantLogger assistantLogger = LoggerHolder2.logger;
        final SmartKeyboardInteractionsLogger smartKeyboardInteractionsLogger = (SmartKeyboardInteractionsLogger)this.target;
        // Every suggestion click is logged right away, tagged with the model name, panel and
        // version seen most recently.
        assistantLogger.logSmartKeyboardInteractionClickEvent("SuggestionClickedEvent",
            ClickEventData.create(smartKeyboardInteractionsLogger.modelName, smartKeyboardInteractionsLogger.requestPanel, smartKeyboardInteractionsLogger.modelVersion));
        // Marks that a suggestion was clicked since the last input. Kind 4 only checks the
        // supplemental flags while this is set, and then clears it.
        smartKeyboardInteractionsLogger.sessionActive = true;
        final SuggestionClickedEvent click = (SuggestionClickedEvent)args.getData();
        if (click.primary) {
          smartKeyboardInteractionsLogger.primaryClickCounter++;
        } else {
          smartKeyboardInteractionsLogger.otherClickCounter++;
        }
        final int position = click.position;
        // Positions are summed as given. The ratio below treats them as starting at 1.
        smartKeyboardInteractionsLogger.clickPositionSum += position;
        final int total = click.total;
        if (total != 0) {
          // A zero total is skipped to avoid dividing by zero. For example, position 2 of 4
          // suggestions stores (2-1)/4 = 0.25.
          smartKeyboardInteractionsLogger.clickPositionRatios.add(Double.valueOf((double)(position - 1) / total));
        }
        return;
      }
      case 7: {
        final String sessionId = AssistantLogger.SESSION_ID;
        final AssistantLogger assistantLogger = LoggerHolder2.logger;
        final SmartKeyboardInteractionsLogger smartKeyboardInteractionsLogger = (SmartKeyboardInteractionsLogger)this.target;
        assistantLogger.logSmartKeyboardInteractionClickEvent("AutocorrectionClickedEvent",
            ClickEventData.create(smartKeyboardInteractionsLogger.modelName, smartKeyboardInteractionsLogger.requestPanel, smartKeyboardInteractionsLogger.modelVersion));
        final AutocorrectFlags click = (AutocorrectFlags)args.getData();
        // One click event can increment both counters when both flags are set.
        if (click.lastWordAutocorrected) {
          smartKeyboardInteractionsLogger.autocorrectAcceptedCounter++;
        }
        if (click.fromAutocorrection) {
          smartKeyboardInteractionsLogger.autocorrectRevertedCounter++;
        }
        return;
      }
      case 4: {
        final InputRequest inputRequest = (InputRequest)args.getData();
        final String text = inputRequest.text;
        final SmartKeyboardInteractionsLogger smartKeyboardInteractionsLogger = (SmartKeyboardInteractionsLogger)this.target;
        smartKeyboardInteractionsLogger.requestPanel = inputRequest.requestPanel;
        // Empty text gives no words, because splitting an empty string in Java would return one
        // empty element.
        final String[] split = text.isEmpty() ? new String[0] : text.split("[.?!, ]+");
        final int length = split.length;
        if (length > 0) {
          // Splits only at the last separator, the one with no other separator after it. The
          // result has length 1 when the text has no separator or ends with one, as in "hello" or
          // "hi there ". Only then is the last word treated as finished. Text like "hi there"
          // gives length 2 and is skipped.
          final String[] lastSeparatorSplit = text.split("[.?!, ](?!.*[.?!, ])");
          if (lastSeparatorSplit.length == 1) {
            final String lowerInvariant = ArrayLists.toLowerInvariant(split[length - 1]);
            smartKeyboardInteractionsLogger.currentTypedText = lowerInvariant;
            // The last occurrence is used, so the most recent suggestion update decides the flag
            // lookup below.
            final int index = smartKeyboardInteractionsLogger.suggestionHistory.lastIndexOf(lowerInvariant);
            if (index >= 0) {
              // The word's frequency is added, so a word suggested in three updates adds 3 to
              // typedMatchCounter.
              smartKeyboardInteractionsLogger.typedMatchCounter += Collections.frequency(smartKeyboardInteractionsLogger.suggestionHistory, lowerInvariant);
              ++smartKeyboardInteractionsLogger.keystrokesCounter;
              if (smartKeyboardInteractionsLogger.sessionActive) {
                final int size = smartKeyboardInteractionsLogger.typedTextHistory.size();
                final boolean[] suggestionFlags = smartKeyboardInteractionsLogger.suggestionFlags;
                // The flags describe only the newest update, which sits at the end of the history.
                // For example, with 6 history entries, 3 flags and a match at index 4, flagIndex
                // is 4-(6-3) = 1. A match in an older update gives a negative index and is not
                // counted.
                final int flagIndex = index - (size - suggestionFlags.length);
                if (flagIndex >= 0 && suggestionFlags[flagIndex]) {
                  ++smartKeyboardInteractionsLogger.supplementalMatchCounter;
                }
              }
            }
            // The histories are cleared only when a word was finished, even if it matched no
            // suggestion. Otherwise they keep growing across keystrokes.
            smartKeyboardInteractionsLogger.typedTextHistory.clear();
            smartKeyboardInteractionsLogger.suggestionHistory.clear();
          }
        }
        // The click marker is cleared for every input request, including ones that finished no
        // word.
        smartKeyboardInteractionsLogger.sessionActive = false;
        return;
      }
      case 11: {
        final ByteLMWordTypeaheadProvider byteLMWordTypeaheadProvider = (ByteLMWordTypeaheadProvider)this.target;
        final TypeaheadConfig config = byteLMWordTypeaheadProvider.configHolder.config;
        // Only an all-digit variant string is parsed. For example, "12" gives 12, while null or
        // "v2" gives 0.
        final Integer variant = config.variant != null && config.variant.matches("\\d+") ? Integer.valueOf(config.variant) : null;
        final int variantValue = (variant != null) ? variant.intValue() : 0;
        final TypeaheadLoggingEvent interactionRequest = (TypeaheadLoggingEvent)args.getData();
        final boolean useLocal = interactionRequest.useLocal;
        String modelPath = config.modelName;
        String modelIdentifier = config.modelAssetName;
        int version = config.version;
        int modelKind = config.modelKind;
        // Local sessions report the local model's name and cache version, with the fixed
        // identifier "model" and kind 1, in place of the configured asset's values.
        if (useLocal) {
          modelPath = config.logSessionName;
          version = (int)config.cacheVersion;
          modelIdentifier = "model";
          modelKind = 1;
        }
        final String resourcesPath = config.sessionId;
        final String sessionId = AssistantLogger.SESSION_ID;
        // The session summary is sent in one logging call. The two zeros and the
        // personalized-generation count come from this code, not from the event.
        LoggerHolder2.logger.logSmartKeyboardInteractionsOneSession(modelPath, "oculus", interactionRequest.surface, version,
            modelIdentifier, modelKind, resourcesPath, useLocal, byteLMWordTypeaheadProvider.providerTag,
            interactionRequest.keystrokes, interactionRequest.wordsCommitted, interactionRequest.suggestionImpressions,
            interactionRequest.suggestionClicks, interactionRequest.autocorrections, interactionRequest.autocorrectionUndos,
            interactionRequest.emojiImpressions, interactionRequest.emojiClicks, interactionRequest.deletions,
            interactionRequest.sessionDuration, interactionRequest.typingDuration, interactionRequest.firstSlotClicks,
            interactionRequest.secondSlotClicks, interactionRequest.thirdSlotClicks, interactionRequest.averageClickPosition,
            interactionRequest.averageLatency, interactionRequest.medianLatency, interactionRequest.p90Latency,
            interactionRequest.p99Latency, interactionRequest.maxLatency, interactionRequest.inferenceCount,
            interactionRequest.supplementalImpressions, interactionRequest.supplementalClicks,
            AppContextChecker.forApp("oculus").getModelValue(), interactionRequest.locale, variantValue,
            interactionRequest.highConfidenceCorrections, interactionRequest.predictionsMatched,
            interactionRequest.predictionsTyped, interactionRequest.personalizedImpressions,
            interactionRequest.personalizedClicks, interactionRequest.charactersSaved, interactionRequest.truncations, 0, 0,
            byteLMWordTypeaheadProvider.mNumPersonalizedSuggestionGenerated.get());
        return;
      }
      case 5: {
        final SmartKeyboardInteractionsLogger smartKeyboardInteractionsLogger = (SmartKeyboardInteractionsLogger)this.target;
        // Model name and version are taken only while they are still unset (empty name, zero
        // version). The first inference event fixes them for the session.
        if (smartKeyboardInteractionsLogger.modelName.equals("")) {
          smartKeyboardInteractionsLogger.modelName = ((ModelInferenceEvent)args.getData()).modelName;
        }
        if (smartKeyboardInteractionsLogger.modelVersion == 0) {
          smartKeyboardInteractionsLogger.modelVersion = ((ModelInferenceEvent)args.getData()).version;
        }
        final ArrayList<Long> modelInferences = smartKeyboardInteractionsLogger.modelInferences;
        final ModelInferenceEvent sessionInfo = (ModelInferenceEvent)args.getData();
        // The timestamp of each inference is appended. The personalized flag is simply overwritten
        // by the latest event.
        modelInferences.add(sessionInfo.timestamp);
        smartKeyboardInteractionsLogger.personalizedModel = sessionInfo.personalized;
        return;
      }
      case 13: {
        final BundleHolder messageHolder = (BundleHolder)Preconditions2.requireData(args);
        final String messageName = messageHolder.name;
        Logger2.logFormatted(messageName, "AssistantEntryManager", "Sending %s");
        final Bundle bundle = messageHolder.bundle;
        // The recipient list comes from the holder's items, as posted by kind 29 or the default
        // branch.
        final List recipients = JoinUtils.toList(new ArrayListWrapper<>(messageHolder.items));
        final List<Object> failedKeys = ArrayLists.newArrayList();
        for (final SubscriberEntry subscriberEntry : (List<SubscriberEntry>) recipients) {
          // The same bundle is reused for every recipient, and only subscriberKey changes, so each
          // remote call sees its own key at the moment it is called.
          bundle.putString("subscriberKey", subscriberEntry.key);
          try {
            final IOculusAssistantSubscriber subscriber = subscriberEntry.subscriber;
            if (subscriber != null) {
              // Entries with a null subscriber are skipped without being treated as failures.
              subscriber.onEvent(messageName, bundle);
            }
          }
          catch (DeadObjectException ex) {
            Logger2.logException("AssistantEntryManager", "Got dead object exception when sending onMessage", ex);
            // Failed keys are only collected during the loop. Their removal waits until every
            // recipient has been tried.
            failedKeys.add(subscriberEntry.key);
            continue;
          }
          catch (RemoteException ex) {
            Logger2.logException("AssistantEntryManager", "Got exception when sending onMessage", ex);
            failedKeys.add(subscriberEntry.key);
            continue;
          }
        }
        for (final Object failedKey : failedKeys) {
          final AssistantEntryManager assistantEntryManager = (AssistantEntryManager)this.target;
          final Map subscribers = assistantEntryManager.subscribers;
          // A key that is no longer registered, for example one dropped earlier, is skipped, so no
          // second removal event is posted.
          if (subscribers.containsKey(failedKey)) {
            final MessageBus messageBus = assistantEntryManager.assistantMessageBus;
            if (messageBus == null) {
              // A missing bus ends in an exception rather than a silent drop. The same guard
              // appears wherever this class posts to the entry manager's bus.
              Preconditions2.throwUninitialized("assistantMessageBus");
              throw Errors.createAndThrow();
            }
            final SubscriberEntry subscriberEntry = (SubscriberEntry)subscribers.get(failedKey);
            // The removal event is posted before the map entry is deleted.
            messageBus.post(new OwnerRefB(subscriberEntry));
            subscribers.remove(failedKey);
          }
        }
        return;
      }
      case 0: {
        // Dictionary persistence runs on the shared serial executor, away from the caller's
        // thread.
        final Runnable runnable = new DictionaryPersistTask(args, this);
        AsyncTask.execute(runnable);
        return;
      }
      case 12: {
        final OwnerRefC ownerRefC = (OwnerRefC)Preconditions2.requireData(args);
        final SubscriberEntry state = ownerRefC.state;
        final String key = state.key;
        final String name = state.name;
        try {
          final IOculusAssistantSubscriber subscriber = state.subscriber;
          if (subscriber != null) {
            // The activation callback gets the subscribed message name and this subscriber's key.
            subscriber.onMessage(name, key);
            return;
          }
        }
        catch (DeadObjectException ex) {
          // A dead binder is removed after posting a removal event, like other remote failures
          // below.
          Logger2.logException("AssistantEntryManager", "Got dead object exception when sending onActivated", ex);
          final AssistantEntryManager assistantEntryManager = (AssistantEntryManager)this.target;
          final MessageBus messageBus = assistantEntryManager.assistantMessageBus;
          if (messageBus == null) {
            Preconditions2.throwUninitialized("assistantMessageBus");
            throw Errors.createAndThrow();
          }
          messageBus.post(new OwnerRefB(state));
          // The map is keyed by the subscriber key, so removing by key drops exactly this
          // registration.
          assistantEntryManager.subscribers.remove(key);
          return;
        }
        catch (RemoteException ex) {
          Logger2.logException("AssistantEntryManager", "Got exception when sending onActivated", ex);
          final AssistantEntryManager assistantEntryManager = (AssistantEntryManager)this.target;
          final MessageBus messageBus = assistantEntryManager.assistantMessageBus;
          if (messageBus == null) {
            Preconditions2.throwUninitialized("assistantMessageBus");
            throw Errors.createAndThrow();
          }
          messageBus.post(new OwnerRefB(state));
          assistantEntryManager.subscribers.remove(key);
          return;
        }
        return;
      }
      case 14: {
        final AssistantEntryManager assistantEntryManager = (AssistantEntryManager)this.target;
        // The flush runs under the manager's lock, which keeps registrations and queued messages
        // consistent while they are drained.
        synchronized (assistantEntryManager.lock) {
          final Map pendingSubscribers = assistantEntryManager.pendingSubscribers;
          final Iterator iterator = pendingSubscribers.values().iterator();
          while (iterator.hasNext()) {
            final SubscriberEntry subscriberEntry = (SubscriberEntry)iterator.next();
            final MessageBus messageBus = assistantEntryManager.assistantMessageBus;
            if (messageBus == null) {
              Preconditions2.throwUninitialized("assistantMessageBus");
              throw Errors.createAndThrow();
            }
            // Queued registrations are posted as add events before any queued message, so the
            // subscribers are registered on the bus before the messages that follow them.
            messageBus.post(new OwnerRefA(subscriberEntry));
          }
          pendingSubscribers.clear();
          final List pendingMessages = assistantEntryManager.pendingMessages;
          final Iterator messages = pendingMessages.iterator();
          while (messages.hasNext()) {
            final ArgsSerializable next = (ArgsSerializable)messages.next();
            final MessageBus messageBus = assistantEntryManager.assistantMessageBus;
            if (messageBus == null) {
              Preconditions2.throwUninitialized("assistantMessageBus");
              throw Errors.createAndThrow();
            }
            messageBus.post(next);
          }
          // Queued messages are replayed in list order, then the queue is emptied.
          pendingMessages.clear();
          // Setting ready last, still under the lock, marks that the queues have been drained.
          assistantEntryManager.ready = true;
          return;
        }
      }
      case 8: {
        ((SmartKeyboardInteractionsLogger)this.target).truncatedCounter++;
        return;
      }
      case 29: {
        final OculusTypeaheadProvider typeaheadProvider = (OculusTypeaheadProvider)this.target;
        final List subscribers = typeaheadProvider.subscribers;
        // With no subscribers, no bundle is built and nothing is posted.
        if (subscribers.isEmpty()) {
          return;
        }
        final TypeAheadState state = (TypeAheadState)args.getData();
        final Bundle bundle = ObjectFactories.newBundle();
        bundle.putString("suggestedWord", state.suggestedWord);
        final String[] otherSuggestions = state.otherSuggestions;
        bundle.putStringArray("otherSuggestionsList", otherSuggestions);
        // Alternatives are also sent as one semicolon-joined string. For example, ["a","b"]
        // becomes "a;b", and an empty array gives null instead of "".
        final Iterable iterable = Arrays.asList(otherSuggestions);
        final StringBuilder joined = ArrayLists.newStringBuilder();
        final Iterator iterator = iterable.iterator();
        String otherSuggestionsText;
        if (iterator.hasNext()) {
          while (true) {
            joined.append(iterator.next());
            if (!iterator.hasNext()) {
              break;
            }
            joined.append(";");
          }
          otherSuggestionsText = joined.toString();
        } else {
          otherSuggestionsText = null;
        }
        bundle.putString("otherSuggestions", otherSuggestionsText);
        bundle.putBooleanArray("fromSupplementalDict", state.fromSupplementalDict);
        bundle.putBoolean("isAutocorrection", state.isAutocorrection);
        bundle.putBooleanArray("fromAutocorrection", state.fromAutocorrection);
        bundle.putStringArray("suggestedEmojis", state.suggestedEmojis);
        bundle.putBoolean("expandedLayout", state.expandedLayout);
        // The bundle goes to the bus together with the current subscriber list, so kind 13
        // delivers it to each of those subscribers under this callback name.
        typeaheadProvider.messageBus.post(new BundleHolder(bundle, "TypeaheadSuggestionsCallback", subscribers));
        return;
      }
      default: {
        final OculusTypeaheadProvider typeaheadProvider = (OculusTypeaheadProvider)this.target;
        final List subscribers = typeaheadProvider.subscribers;
        // Handles the remaining kinds, score results included. As in kind 29, nothing is done
        // without subscribers.
        if (subscribers.isEmpty()) {
          return;
        }
        final ScoresResult scores = (ScoresResult)args.getData();
        final Bundle bundle = ObjectFactories.newBundle();
        bundle.putDoubleArray("candidateScores", scores.candidateScores);
        // Scores are delivered through kind 13 the same way, under a separate callback name.
        typeaheadProvider.messageBus.post(new BundleHolder(bundle, "TypeaheadScoresCallback", subscribers));
        return;
      }
    }
  }

  /** A message from the bus reaches this listener's onEvent. */
  @Override
  public void deliver(final MessageBus bus, final Object message) {
    onEvent(bus, (ArgsSerializable) message);
  }

  /**
   * The user's text-to-speech voices (personas) in the device locale, in the provider's order. A
   * row without a required column or value is skipped with a warning; a failed query gives none.
   */
  public static Collection localePersonas(final String userId) {
    // Uses Locale.toString form, such as "en_US". Later, persona locales must equal this string
    // exactly.
    final String locale = Locale.getDefault().toString();
    final ContentResolver contentResolver = AppContext.getContext().getContentResolver();
    Collection localePersonas;
    try {
      final Uri.Builder personasBuilder = TtsPersonasContract.baseUri().buildUpon()
          .appendPath(Integer.toString(1)).appendPath("tts_personas")
          .appendPath(userId);
      personasBuilder.appendPath("TODO");
      final Uri personasUri = personasBuilder.build();
      // The provider may return null, and that case gives an empty list instead of an exception.
      final Cursor cursor = contentResolver.query(personasUri, null, null, null, null, null);
      try {
        List personas;
        if (cursor == null) {
          personas = Collections.EMPTY_LIST;
        } else {
          personas = ArrayLists.newArrayList();
          final int idColumn = cursor.getColumnIndex("persona_id");
          final int localeColumn = cursor.getColumnIndex("locale");
          final int nameColumn = cursor.getColumnIndex("name");
          final int descColumn = cursor.getColumnIndex("desc");
          final int sampleUrlColumn = cursor.getColumnIndex("sample_url");
          final int selectedColumn = cursor.getColumnIndex("selected");
          while (cursor.moveToNext()) {
            String skipReason;
            // The checks run in a fixed order: id column, id value, selected column, selected
            // value, locale column, locale value. The first failing check gives the warning text.
            if (idColumn == -1) {
              skipReason = "fromCursor: skip because there is no voice id column";
            } else if (cursor.isNull(idColumn)) {
              skipReason = "fromCursor: skip because voice id cannot be null";
            } else if (selectedColumn == -1) {
              skipReason = "fromCursor: skip because there is no selected column";
            } else if (cursor.isNull(selectedColumn)) {
              skipReason = "fromCursor: skip because selected cannot be null";
            } else if (localeColumn == -1) {
              skipReason = "fromCursor: skip because there is no locale id column";
            } else {
              if (!cursor.isNull(localeColumn)) {
                final String id = cursor.getString(idColumn);
                // Only an integer value of exactly 1 counts as selected. Any other value means not
                // selected.
                final boolean selected = cursor.getInt(selectedColumn) == 1;
                final String personaLocale = cursor.getString(localeColumn);
                // Optional columns: null where absent or null.
                String name = null;
                String description = null;
                String sampleUrl = null;
                if (nameColumn != -1 && !cursor.isNull(nameColumn)) {
                  name = cursor.getString(nameColumn);
                }
                if (descColumn != -1 && !cursor.isNull(descColumn)) {
                  description = cursor.getString(descColumn);
                }
                if (sampleUrlColumn != -1 && !cursor.isNull(sampleUrlColumn)) {
                  sampleUrl = cursor.getString(sampleUrlColumn);
                }
                personas.add(new TtsPersona(id, personaLocale, name, description, sampleUrl, selected));
                continue;
              }
              skipReason = "fromCursor: skip because locale cannot be null";
            }
            Logger2.logWarningMessage("AssistantTtsPersona", skipReason);
          }
        }
        localePersonas = ArrayLists.newArrayList();
        // Filtering by locale happens after every row is read, so rows in other locales are still
        // checked and logged before being discarded.
        for (final Object persona : personas) {
          if (locale.equals(((TtsPersona)persona).locale)) {
            localePersonas.add(persona);
          }
        }
      } catch (Throwable t) {
        // Closes the cursor if reading or filtering throws, then rethrows to the outer handler,
        // which returns an empty result.
        kotlin.io.CloseableKt.closeFinally(cursor, t);
        throw t;
      }
      if (cursor != null) {
        cursor.close();
      }
    } catch (Exception e) {
      Logger2.logException("TtsPersonasProviderManager", "Failed to query TTS personas", e);
      // Any query or read failure gives an empty collection, so callers fall back to their default
      // voice.
      localePersonas = Collections.EMPTY_LIST;
    }
    return localePersonas;
  }

  // Requests server-side speech for the message and hands the response to the listener.
  private static void speak(final AudioRecordingController player, final String message, final ResponseCallback listener) {
    final Uri.Builder builder = Uri.parse("https://speech-api.example/v2/speak").buildUpon()
        .appendQueryParameter("text", message).appendQueryParameter("format", "pcm16")
        .appendQueryParameter("source", "Wearable");
    // A voice set on the player is used as given. Only when it is null does the code look for a
    // default and a user persona.
    String voiceId = player.sessionTag;
    if (voiceId == null) {
      final ViewerContextProvider provider = player.viewerContextProvider;
      String userId;
      ViewerContext context;
      if (provider != null && (context = provider.getViewerContext()) != null) {
        userId = context.userId;
      } else {
        userId = null;
      }
      final TtsConfig ttsConfig = TtsConfigHolder.config;
      // The configured default is one of two fixed voice ids. A selected persona found below
      // replaces it.
      if (ttsConfig.useLocaleVoice) {
        voiceId = "en_US.1";
      } else {
        voiceId = "standard-voice";
      }
      // A user id of null or "0" skips the provider query and keeps the default voice.
      if (userId != null && !"0".equals(userId)) {
        try {
          final Collection localePersonas = localePersonas(userId);
          TtsPersona selectedPersona = null;
          // The first persona marked selected wins. If none is marked, the default voice stays and
          // an info line is logged.
          for (final Object persona : localePersonas) {
            if (((TtsPersona)persona).selected) {
              selectedPersona = (TtsPersona)persona;
              break;
            }
          }
          if (selectedPersona != null) {
            voiceId = selectedPersona.id;
          } else {
            Logger2.logInfoMessage("ServerTextToSpeech", "Could not get user's default persona.");
          }
        } catch (Exception e) {
          Logger2.logException("ServerTextToSpeech", "Failed to query TTS persona, using default voice", e);
        }
      } else {
        Logger2.logInfoMessage("ServerTextToSpeech", "No user token. Default voice will be used.");
      }
    }
    final Uri uri = builder.appendQueryParameter("id", voiceId).build();
    // Any playback or call already in progress on this player is stopped before the new request is
    // built.
    player.stop();
    final ArrayList interceptors = ArrayLists.newArrayList();
    final ArrayList networkInterceptors = ArrayLists.newArrayList();
    final RequestDispatcher dispatcher = new RequestDispatcher();
    final List connectionSpecs = HttpClient.DEFAULT_CONNECTION_SPECS;
    final List protocols = HttpClient.DEFAULT_PROTOCOLS;
    final CallEvents callEvents = CallEvents.NONE;
    final CallEventsFactory callEventsFactory = new CallEventsFactory(callEvents);
    final ProxySelector defaultSelector = ProxySelector.getDefault();
    // If no system-wide proxy selector is set, a fallback selector object is used instead.
    final ProxySelector proxySelector = defaultSelector == null ? new NullProxySelector(0) : defaultSelector;
    final CookieStore cookieStore = CookieStore.NONE;
    final SocketFactory socketFactory = SocketFactory.getDefault();
    final HostVerifier hostVerifier = HostVerifier.DEFAULT;
    final CertificatePins defaultPins = CertificatePins.DEFAULT;
    final Authenticators authenticator = Authenticators.NONE;
    final HttpConnectionPool connectionPool = new HttpConnectionPool();
    final DnsResolver dnsResolver = DnsResolver.SYSTEM;
    final CertificatePins pins = PinningDefaults.create();
    // A new client is built for every speak call, with fresh dispatcher and connection pool
    // instances and three timeout values of 10000.
    final HttpClient client = new HttpClient(proxySelector, protocols, interceptors, networkInterceptors, connectionSpecs,
        socketFactory, hostVerifier, authenticator, authenticator, pins, connectionPool, cookieStore, dispatcher,
        dnsResolver, callEventsFactory, 10000, 10000, 10000);
    final AccountAuthProviderImpl authProvider = AccountAuthProviderContextFactory.create(AppContext.getContext());
    final Account account = authProvider.getAccount();
    final CoroutineScope scope = ContextFactory.create(authProvider.coroutineContext);
    // Launches a background coroutine in the auth provider's context. This call does not wait for
    // it.
    CoroutineLauncher.launch(AssistantStateSuspendLambda.newInstance(authProvider, null, 18), scope);
    String domain;
    // The domain header depends only on whether an account is signed in, and the choice is logged.
    if (account != null) {
      domain = "frl";
    } else {
      domain = "oculus";
    }
    Logger2.logFormattedInfo(domain, "ServerTextToSpeech", "using following domain:%s");
    final RequestBuilder requestBuilder = new RequestBuilder();
    requestBuilder.url(uri.toString());
    final ViewerContextProvider provider = player.viewerContextProvider;
    String authToken;
    ViewerContext context;
    // The token is read from the player's viewer context provider again, separately from the user
    // id lookup above, and is null when either provider or context is missing.
    if (provider != null && (context = provider.getViewerContext()) != null) {
      authToken = context.sessionToken;
    } else {
      authToken = null;
    }
    RequestHeaders.add("Authorization", ComposerUtils.concatTwoToString("OAuth ", authToken, ArrayLists.newStringBuilder()), requestBuilder);
    RequestHeaders.add("GraphDomain", domain, requestBuilder);
    final HttpCall call = HttpCall.create(client, requestBuilder.build(), false);
    // The call is stored on the player before it is enqueued, so the player holds the request that
    // is in flight.
    player.pendingCall = call;
    // The response is handled asynchronously by the callback, which gets the player, the mode
    // value 2 and the caller's listener.
    call.enqueue(new TtsCallback(player, 2, listener));
  }

  /**
   * Binds the target and branch selector once. Both fields are final, so an adapter cannot be
   * pointed at another handler later.
   */
  public CallbackAdapter(final Object target, final int kind) {
    super(null);
    this.kind = kind;
    this.target = target;
  }
}
