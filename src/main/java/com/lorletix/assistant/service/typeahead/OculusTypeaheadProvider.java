package com.lorletix.assistant.service.typeahead;

import android.content.Context;

import app.assistant.Callback2;
import app.assistant.CallbackAdapter;
import app.assistant.ConfigHolder3;
import app.assistant.EventRegistry;
import app.assistant.MessageBus;

import com.facebook.assistant.clientplatform.keyboard.modeltypeahead.ByteLMWordTypeaheadProvider;
import com.facebook.models.ModelLoader;
import com.facebook.quicklog.QuickPerformanceLogger;
import com.facebook.quicklog.QuickPerformanceLoggerImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The smart keyboard's typeahead for client apps. While at least one app is subscribed to
 * OnTypeaheadSuggestionMessage (pendingMessages), it holds a ByteLMWordTypeaheadProvider built from
 * the settings below (TypeaheadSetupTask, CallbackAdapter 27; TypeaheadTeardownTask, 28 releases
 * it), and hands its suggestions (29) and scores (30) to the subscribed apps. Models are looked for
 * under the cache path.
 */
public final class OculusTypeaheadProvider {
    public final Context context;
    public final String cachePath;
    public final String cacheDir;
    public final MessageBus messageBus = MessageBus.instance;
    public final MessageBus subscriptions = messageBus;
    public final EventRegistry eventRegistry = EventRegistry.instance;
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public final QuickPerformanceLogger perfLogger = new QuickPerformanceLoggerImpl();
    public final AtomicBoolean setupStarted = new AtomicBoolean(false);
    /** The subscriptions to typeahead suggestions (SubscriberEntry). */
    public final List pendingMessages = new ArrayList();
    /** The same subscriptions: who gets the suggestions and scores. */
    public final List subscribers = pendingMessages;
    public ByteLMWordTypeaheadProvider typeaheadProvider;
    public ConfigHolder3 configHolder;
    public ModelLoader modelLoader;

    public Callback2 eventStartHandler = new CallbackAdapter(this, 27);
    public Callback2 eventEndHandler = new CallbackAdapter(this, 28);
    public Callback2 typeAheadStateHandler = new CallbackAdapter(this, 29);
    public Callback2 transcriptionHandler = new CallbackAdapter(this, 30);

    /** Who loads models: the app and the Graph API client (app id|access token). */
    public final String appId = "oculus_smart_keyboard";
    public final String appName = "oculus";
    public final String clientName;

    public String modelName = "assistant_oculus_smart_keyboard_litelm_lstm";
    public String modelAssetName = "model";
    public int version = 1;
    /** The vocabulary and its allow list (see VocabLoader). */
    public String sessionId = "raw/data/vocab.txt";
    public String requestId = "raw/data/vocab_allow_list_v0.txt";
    /** Bits: 2 autocorrect, 4 custom dictionary, 8 emoji model. */
    public byte featureFlags = 2 | 4;
    public int maxLength = 9;
    /** The supplemental dictionary. */
    public String variant = "raw/data/supplemental_vocab_list.txt";
    /** The emoji model and its labels. */
    public String modelKey = "assistant_oculus_smart_keyboard_emoji";
    public String assetKey = "raw/data/emojis_v0.txt";
    public double weight = 0.2;
    public boolean createDiskMetadataLoader = true;
    public String requestPanel = "";
    public Integer maxSuggestions = 3;
    public String logSessionName = "assistant_smart_keyboard_h2_2022";
    public long cacheVersion = 2L;
    public boolean extraFeatureEnabled = true;
    public boolean enableVocab = true;
    public double penalty = 0.0;
    public boolean enableLogger = true;
    public boolean auxFeatureEnabled = true;
    public boolean optionalFeatureEnabled = false;
    public double minScore = 0.1;

    public OculusTypeaheadProvider(Context context, String cachePath, String cacheDir, String accessToken) {
        this.context = context;
        this.cachePath = cachePath;
        this.cacheDir = cacheDir;
        this.clientName = appId + "|" + accessToken;
        if (ModelLoader.modelsDirectory == null && cachePath != null) {
            ModelLoader.modelsDirectory = new File(cachePath, "models");
        }
    }
}
