package com.facebook.assistant.clientplatform.keyboard.modeltypeahead;

import app.assistant.AutoCorrector;
import app.assistant.CallbackAdapter;
import app.assistant.Candidate;
import app.assistant.CandidateSource;
import app.assistant.ConfigHolder3;
import app.assistant.DictionaryCallback;
import app.assistant.EmojiModel;
import app.assistant.EventRegistry;
import app.assistant.InputMode;
import app.assistant.QueryContext;
import app.assistant.SuggestionPredictorState;
import app.assistant.TypeaheadConfig;

import com.facebook.assistant.clientplatform.keyboard.commonmodules.UserInput;
import com.facebook.assistant.clientplatform.keyboard.customdictionary.CustomDictionaryListener;
import com.facebook.assistant.clientplatform.keyboard.logger.SmartKeyboardInteractionsLogger;
import com.facebook.assistant.clientplatform.keyboard.supplementalsuggestionprovider.SupplementalDictionarySuggestionProvider;
import com.facebook.quicklog.QuickPerformanceLogger;
import com.facebook.quicklog.QuickPerformanceLoggerImpl;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The on-device typeahead: answers each InputRequest (inputSubscriber, CallbackAdapter 9, through
 * SuggestionRunnable) with a TypeAheadState, scores words on a TextChangedEvent (textSubscriber, 10,
 * ScoringTask) and logs the keyboard's session summaries (mTypeaheadLoggingUtilsSubscriber, 11).
 * Its parts (predictor, vocabulary, autocorrector, emoji model, dictionaries) are each optional.
 * Up to candidateLimit words are suggested per request (defaultLimit, or dictOnlyLimit while a word
 * is typed with extra data), and up to emojiLimit emoji.
 */
public final class ByteLMWordTypeaheadProvider {
    public final ConfigHolder3 configHolder;
    public final CustomDictionaryListener customDictionaryListener;
    public final DictionaryCallback dictionaryCallback;
    public final SmartKeyboardInteractionsLogger logger;
    public final SmartKeyboardInteractionsLogger interactionsLogger;
    public final SmartKeyboardInteractionsLogger loggerForInteractions;
    public final AutoCorrector autoCorrector;
    public final EmojiModel emojiModel;
    public final SuggestionPredictorState predictorState;
    public final VocabLoader vocabLoader;
    /** The supplemental dictionary; dictProvider is the same provider. */
    public final SupplementalDictionarySuggestionProvider supplementalProvider;
    public final SupplementalDictionarySuggestionProvider dictProvider;
    public SupplementalDictionarySuggestionProvider nameSuggestionProvider;
    public SupplementalDictionarySuggestionProvider domainSuggestionProvider;
    public final EventRegistry eventRegistry;
    public final ScheduledExecutorService executor;
    public final QuickPerformanceLogger perfLogger = new QuickPerformanceLoggerImpl();
    public final UserInput mUserInput = new UserInput();
    public final String providerTag = "bytelm";

    public final int defaultLimit;
    public final int dictOnlyLimit;
    public final int emojiLimit;
    public int candidateLimit;
    /** Weight of the language model against the typo model in a correction's score. */
    public double lmCoefficient;
    /** A lone correction is the top suggestion only above this score. */
    public double correctionThreshold;
    /** Corrections at or below this score are dropped. */
    public double minConfidence;
    /** The autocorrector's drop rate. */
    public double hyperParamA;
    public boolean topIsCorrection;
    public boolean handsActive;
    public String inputMode = InputMode.DEFAULT.toString();
    public boolean crashed;
    public boolean scoringDisabled;
    public boolean isFinal;
    public boolean emojiLogitsReady;
    public boolean emojiContextFlag;
    public int lastCodePointCount;
    public final boolean trieMode;
    public final boolean strictLength;
    public final boolean browserCheck;
    public final boolean useNames;
    public final boolean useDomains;
    public final boolean keyMapsEnabled;
    public final AtomicInteger vocabLoadTries = new AtomicInteger();
    public final AtomicInteger emojiLoadTries = new AtomicInteger();
    public final AtomicInteger mNumPersonalizedSuggestionGenerated = new AtomicInteger();

    public final CallbackAdapter inputSubscriber = new CallbackAdapter(this, 9);
    public final CallbackAdapter textSubscriber = new CallbackAdapter(this, 10);
    public final CallbackAdapter mTypeaheadLoggingUtilsSubscriber = new CallbackAdapter(this, 11);

    /**
     * correctionThreshold, minConfidence and lmCoefficient start as given. The config's switches
     * pick the features: enableVocab the vocabulary-trie candidates, extraFeatureEnabled the browser
     * address mode, auxFeatureEnabled the name and domain lists, optionalFeatureEnabled building
     * the autocorrector's letter counts up front.
     */
    public ByteLMWordTypeaheadProvider(ConfigHolder3 configHolder, CustomDictionaryListener customDictionaryListener,
            DictionaryCallback dictionaryCallback, SmartKeyboardInteractionsLogger logger, AutoCorrector autoCorrector,
            EmojiModel emojiModel, SuggestionPredictorState predictorState, VocabLoader vocabLoader,
            SupplementalDictionarySuggestionProvider supplementalProvider, EventRegistry eventRegistry,
            ScheduledExecutorService executor, double correctionThreshold, double minConfidence, double lmCoefficient) {
        this.configHolder = configHolder;
        this.customDictionaryListener = customDictionaryListener;
        this.dictionaryCallback = dictionaryCallback;
        this.logger = logger;
        this.interactionsLogger = logger;
        this.loggerForInteractions = logger;
        this.autoCorrector = autoCorrector;
        this.emojiModel = emojiModel;
        this.predictorState = predictorState;
        this.vocabLoader = vocabLoader;
        this.supplementalProvider = supplementalProvider;
        this.dictProvider = supplementalProvider;
        this.eventRegistry = eventRegistry;
        this.executor = executor;
        this.correctionThreshold = correctionThreshold;
        this.minConfidence = minConfidence;
        this.lmCoefficient = lmCoefficient;
        TypeaheadConfig config = configHolder.config;
        this.defaultLimit = config.maxSuggestions != null && config.maxSuggestions > 0 ? config.maxSuggestions : 3;
        this.dictOnlyLimit = defaultLimit;
        this.emojiLimit = defaultLimit;
        this.candidateLimit = defaultLimit;
        this.trieMode = config.enableVocab;
        this.strictLength = true;
        this.browserCheck = config.extraFeatureEnabled;
        this.useNames = config.auxFeatureEnabled;
        this.useDomains = config.auxFeatureEnabled;
        this.keyMapsEnabled = config.optionalFeatureEnabled;
    }

    /** Whether requests are answered: the provider has its vocabulary. */
    public static boolean isEnabled(ByteLMWordTypeaheadProvider provider) {
        return provider.vocabLoader != null && provider.configHolder.config != null;
    }

    /** Whether words can be scored: a word model is loaded. */
    public static boolean canScore(ByteLMWordTypeaheadProvider provider) {
        return provider.predictorState != null && provider.predictorState.loaded;
    }

    /**
     * Adds dictionary words that complete the word being typed to candidates, while slots remain
     * and skipping words already there; the flag of each slot so filled is set.
     */
    public static boolean[] computeFlags(QueryContext query, ByteLMWordTypeaheadProvider provider,
            SupplementalDictionarySuggestionProvider dictionary, List candidates) {
        boolean[] flags = new boolean[provider.candidateLimit];
        String word = query.currentWord;
        if (dictionary == null || !dictionary.loaded || word.isEmpty()) {
            return flags;
        }
        for (Map.Entry<String, Integer> entry : dictionary.dictionary.lookupPrefix(word)) {
            if (candidates.size() >= provider.candidateLimit) {
                break;
            }
            Object suggestion = dictionary.suggestions.get(entry.getValue());
            String text = String.valueOf(suggestion);
            if (text.equalsIgnoreCase(word) || containsText(candidates, text)) {
                continue;
            }
            flags[candidates.size()] = true;
            candidates.add(new Candidate(CandidateSource.SUPPLEMENTAL_DICT, text, 1.0E-15f));
        }
        return flags;
    }

    /**
     * Adds the added candidates that are not in candidates yet, while slots remain; the flag of each
     * slot so filled is set.
     */
    public static boolean[] markDuplicates(ByteLMWordTypeaheadProvider provider, List candidates, List added) {
        boolean[] flags = new boolean[provider.candidateLimit];
        for (Object item : added) {
            if (candidates.size() >= provider.candidateLimit) {
                break;
            }
            Candidate candidate = (Candidate) item;
            if (!containsText(candidates, candidate.text)) {
                flags[candidates.size()] = true;
                candidates.add(candidate);
            }
        }
        return flags;
    }

    private static boolean containsText(List candidates, String text) {
        for (Object item : candidates) {
            if (((Candidate) item).text.equalsIgnoreCase(text)) {
                return true;
            }
        }
        return false;
    }

    /** The error report for a failed request: the exception and its stack, then the model. */
    public static String formatException(ByteLMWordTypeaheadProvider provider, Exception error) {
        StringWriter trace = new StringWriter();
        error.printStackTrace(new PrintWriter(trace));
        TypeaheadConfig config = provider.configHolder.config;
        return String.format(Locale.US, "%s; model %s v%d, input mode %s%n%s", error, config.modelName, config.version,
                provider.inputMode, trace);
    }

    /** The same report for a failed scoring. */
    public static String errorContext(ByteLMWordTypeaheadProvider provider, Exception error) {
        return formatException(provider, error);
    }
}
