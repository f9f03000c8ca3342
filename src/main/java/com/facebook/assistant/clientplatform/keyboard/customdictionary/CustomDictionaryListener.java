package com.facebook.assistant.clientplatform.keyboard.customdictionary;

import android.content.Context;

import app.assistant.CallbackAdapter;
import app.assistant.CustomDictionaryStore;

import com.facebook.assistant.clientplatform.keyboard.logger.SmartKeyboardInteractionsLogger;

import java.util.HashSet;
import java.util.Set;

/**
 * Counts the custom-dictionary words the user sends (mTextHolderSubscriber, CallbackAdapter 0, on
 * each finished text) into the store, and re-reads the custom words when the keyboard says they
 * changed (mMessageHandler, CallbackAdapter 1).
 */
public final class CustomDictionaryListener {
    public final Context context;
    public final CustomDictionaryStore store;
    public final SmartKeyboardInteractionsLogger interactionsLogger;
    public CustomWordSettings settings;
    /** The custom words being counted; refilled from settings while empty. */
    public Set dictionaryWords = new HashSet();
    public final CallbackAdapter mTextHolderSubscriber = new CallbackAdapter(this, 0);
    public final CallbackAdapter mMessageHandler = new CallbackAdapter(this, 1);

    public CustomDictionaryListener(Context context, CustomDictionaryStore store, SmartKeyboardInteractionsLogger interactionsLogger) {
        this.context = context;
        this.store = store;
        this.interactionsLogger = interactionsLogger;
        this.settings = new CustomWordSettings(context);
    }
}
