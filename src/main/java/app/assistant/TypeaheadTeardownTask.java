/*
 * Handles a subscriber-leave message named OnTypeaheadSuggestionMessage. It removes the matching
 * record from the outer provider's pendingMessages and announces the removal with an OwnerRefD.
 * When the list is then empty, it undoes every subscription made at setup, resets the native peers
 * of the predictor and the emoji model, clears the current user input and drops the provider. The
 * ModelLoader and setupStarted are left as they are, so the next join rebuilds the provider on the
 * same loader.
 */
package app.assistant;

import com.facebook.assistant.clientplatform.keyboard.commonmodules.UserInput;
import com.facebook.assistant.clientplatform.keyboard.customdictionary.CustomDictionaryListener;
import com.facebook.assistant.clientplatform.keyboard.logger.SmartKeyboardInteractionsLogger;
import com.facebook.assistant.clientplatform.keyboard.modeltypeahead.ByteLMWordTypeaheadProvider;
import com.lorletix.assistant.service.typeahead.OculusTypeaheadProvider;

import java.util.List;

/**
 * Removes a typeahead suggestion subscriber and releases the typeahead provider
 * once no subscribers are left.
 */
public final class TypeaheadTeardownTask implements Runnable {
    public final CallbackAdapter providerHolder;
    public final ArgsSerializable messageSource;

    public TypeaheadTeardownTask(final ArgsSerializable messageSource, final CallbackAdapter providerHolder) {
        this.providerHolder = providerHolder;
        this.messageSource = messageSource;
    }

    @Override
    public final void run() {
        // messageSource must yield an OwnerRefB; anything else throws ClassCastException out of
        // run.
        final SubscriberEntry message = ((OwnerRefB) this.messageSource.getSelf()).state;
        // Leaves under any other name are ignored.
        if (message.name.equals("OnTypeaheadSuggestionMessage")) {
            final OculusTypeaheadProvider outerInstance = (OculusTypeaheadProvider) this.providerHolder.target;
            final List pendingMessages = outerInstance.pendingMessages;
            // List.remove drops only the first equal occurrence. OwnerRefD is posted only if
            // the message was actually recorded.
            if (pendingMessages.remove(message)) {
                outerInstance.eventRegistry.post(new OwnerRefD(message));
            }
            // This also runs when nothing was removed, so a leave with no matching record still
            // tears down once the list is empty.
            if (pendingMessages.isEmpty()) {
                final ByteLMWordTypeaheadProvider currentProvider = outerInstance.typeaheadProvider;
                // A null provider, as after an earlier teardown, means there is nothing left to
                // release.
                if (currentProvider != null) {
                    // Handlers are removed with the same handler and event class pairs that setup
                    // subscribed, in the same order.
                    final EventRegistry eventRegistry = currentProvider.eventRegistry;
                    eventRegistry.unsubscribe(currentProvider.inputSubscriber, InputRequest.class);
                    eventRegistry.unsubscribe(currentProvider.textSubscriber, TextChangedEvent.class);
                    eventRegistry.unsubscribe(currentProvider.mTypeaheadLoggingUtilsSubscriber, TypeaheadLoggingEvent.class);
                    final SmartKeyboardInteractionsLogger smartKeyboardInteractionsLogger = currentProvider.interactionsLogger;
                    eventRegistry.unsubscribe(smartKeyboardInteractionsLogger.mStartTypeaheadSession, InputTextHolder.class);
                    eventRegistry.unsubscribe(smartKeyboardInteractionsLogger.mStopTypeaheadSession, TextHolder2.class);
                    eventRegistry.unsubscribe(smartKeyboardInteractionsLogger.mTextForTypeAhead, InputRequest.class);
                    eventRegistry.unsubscribe(smartKeyboardInteractionsLogger.mTypeaheadSuggestion, TypeAheadState.class);
                    eventRegistry.unsubscribe(smartKeyboardInteractionsLogger.mModelInference, ModelInferenceEvent.class);
                    eventRegistry.unsubscribe(smartKeyboardInteractionsLogger.mSuggestionClicked, SuggestionClickedEvent.class);
                    eventRegistry.unsubscribe(smartKeyboardInteractionsLogger.mAutocorrectionClicked, AutocorrectFlags.class);
                    eventRegistry.unsubscribe(smartKeyboardInteractionsLogger.mAutocorrectionDeleted, ZeroResult.class);
                    final CustomDictionaryListener customDictionaryListener = currentProvider.customDictionaryListener;
                    if (customDictionaryListener != null) {
                        eventRegistry.unsubscribe(customDictionaryListener.mTextHolderSubscriber, TextHolder2.class);
                        eventRegistry.unsubscribe(customDictionaryListener.mMessageHandler, TypeaheadMessageHandler.class);
                    }
                    final ByteLMWordTypeaheadProvider typeaheadProvider = outerInstance.typeaheadProvider;
                    // Locks are taken provider first, then predictor state, then emoji model. Code
                    // that also takes these locks should keep that order.
                    synchronized (typeaheadProvider) {
                        final SuggestionPredictorState predictorState = typeaheadProvider.predictorState;
                        synchronized (predictorState) {
                            final NativeModelHolder nativeModel = predictorState.nativeHolder;
                            if (nativeModel != null) {
                                // The peer is reset and the holder nulled under the model's lock,
                                // so a repeated teardown skips it.
                                nativeModel.model.resetNative();
                                predictorState.nativeHolder = null;
                            }
                        }
                        final EmojiModel emojiModel = typeaheadProvider.emojiModel;
                        if (emojiModel != null) {
                            synchronized (emojiModel) {
                                final NativeModelHolder emojiNativeModel = emojiModel.nativeHolder;
                                if (emojiNativeModel != null) {
                                    emojiNativeModel.model.resetNative();
                                    emojiModel.nativeHolder = null;
                                }
                            }
                        }
                        final UserInput userInput = typeaheadProvider.mUserInput;
                        // Leaves the input empty with a new empty candidate list rather than null,
                        // so readers of mUserInput need no null check.
                        userInput.text = "";
                        userInput.candidates = ValueHelpers.newArrayList();
                    }
                    // Dropping the reference makes the next join build a new provider.
                    outerInstance.typeaheadProvider = null;
                }
            }
        }
    }
}
