/*
 * Runs one typeahead request and publishes the result. run() reads the request from args and
 * updates fields on the provider held by handler, such as limits, input mode, correction
 * coefficients and retry counters. It then builds a candidate list in stages: browser completions,
 * model or vocabulary prefix matches, user dictionary entries, typo corrections and emoji. Each
 * stage runs only while fewer than candidateLimit candidates exist, and later stages read fields
 * set by earlier ones, so the order of steps matters. The texts are deduplicated, capitalized and
 * prefixed, then published as a TypeAheadState through the provider's event registry; any
 * exception is logged and marks the provider as crashed, so later runs return at once.
 */
package app.assistant;

import com.facebook.assistant.clientplatform.keyboard.commonmodules.UserInput;
import com.facebook.assistant.clientplatform.keyboard.logger.SmartKeyboardInteractionsLogger;
import com.facebook.assistant.clientplatform.keyboard.modeltypeahead.ByteLMWordTypeaheadProvider;
import com.facebook.assistant.clientplatform.keyboard.modeltypeahead.VocabLoader;
import com.facebook.assistant.clientplatform.keyboard.supplementalsuggestionprovider.SupplementalDictionarySuggestionProvider;
import com.facebook.assistant.clientplatform.logger.AssistantLogger;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.pytorch.IValue;

/* Computes the suggestions for one input request in the background: model and vocabulary
candidates, user dictionary entries, typo corrections and emoji are combined and published
as a TypeAheadState through the event registry. */

public final class SuggestionRunnable implements Runnable {
    /**
     * Holds the provider in its target field. run() casts it to ByteLMWordTypeaheadProvider and
     * reads and writes that provider's fields, so all runs sharing one provider share that state.
     */
    public final CallbackAdapter handler;
    /**
     * Supplies the InputRequest whose text, url and extraData drive one run.
     */
    public final ArgsSerializable args;

    /**
     * Stores both references without checks. The handler is dereferenced before the try block in
     * run(), while args is first used inside it.
     */
    public SuggestionRunnable(final ArgsSerializable args, final CallbackAdapter handler) {
        this.handler = handler;
        this.args = args;
    }

    /**
     * Appends the config's logSessionName, cacheVersion, sessionId and requestId to builder, each
     * after its label, for out-of-bounds error messages. Callers append the "Personalized Model
     * Name: " label before calling.
     */
    public static void appendModelInfo(ByteLMWordTypeaheadProvider provider, StringBuilder builder) {
        ConfigHolder3 configHolder = provider.configHolder;
        builder.append(String.valueOf(configHolder.config.logSessionName));
        builder.append(", Personalized Model Version: ");
        TypeaheadConfig config = configHolder.config;
        builder.append(String.valueOf(config.cacheVersion));
        builder.append(" Code Vocab Path: ");
        builder.append(config.sessionId);
        builder.append(" Code Vocab Allowlist Path: ");
        builder.append(config.requestId);
    }

    /**
     * Appends the label, then the decimal form of value; for example (", Attempted Access Vocab
     * Index: ", b, 7) adds that label followed by 7.
     */
    public static void appendLabeledInt(String label, StringBuilder builder, int value) {
        builder.append(label);
        builder.append(String.valueOf(value));
    }

    /**
     * Runs the whole pipeline for one request on the calling thread. Results leave only through
     * eventRegistry.publish, so a crashed or disabled provider or blank text returns without
     * publishing anything.
     */
    @Override
    public final void run() {
        ByteLMWordTypeaheadProvider obj = (ByteLMWordTypeaheadProvider) this.handler.target;
        // After any run has thrown, crashed stays true and every later run is skipped; nothing in
        // this class clears it.
        if (obj.crashed) {
            return;
        }
        try {
            // The request is cast to InputRequest inside the try, so a request of another type
            // ends in the crash handler below.
            InputRequest request = (InputRequest) this.args.getRequest();
            String text = request.text;
            String url = request.url;
            String extraData = request.extraData;
            // Whitespace-only text such as "  " is rejected here, so the code below can assume
            // text holds at least one non-space character.
            if (!ByteLMWordTypeaheadProvider.isEnabled(obj) || text == null || text.isEmpty() || text.trim().isEmpty()) {
                return;
            }
            // Per-run resets: candidateLimit starts at defaultLimit and may switch to
            // dictOnlyLimit during the autocorrect setup, and topIsCorrection is cleared so an
            // earlier run's flag is not published again.
            obj.candidateLimit = obj.defaultLimit;
            obj.topIsCorrection = false;
            SupplementalDictionarySuggestionProvider dictProvider = obj.dictProvider;
            // Starts a background load of the supplemental dictionary while it is neither loaded
            // nor started, limited by vocabLoadTries. At counts 0 and 1 a LoadTask is submitted,
            // the call that sees 2 logs the max-tries error once and moves the counter to 3, and
            // after that nothing happens.
            if (dictProvider != null && !dictProvider.loaded && !dictProvider.started) {
                Telemetry.instance.log(TelemetryEvent.PREDICTION_REQUESTED);
                AtomicInteger atomicInteger = obj.vocabLoadTries;
                if (atomicInteger.get() < 2) {
                    if (!dictProvider.loaded && !dictProvider.started) {
                        ListeningExecutorService executor = dictProvider.supplementalDictionary;
                        if (executor != null) {
                            // started is set before submitting, so later runs skip this block
                            // while the load is pending.
                            dictProvider.started = true;
                            dictProvider.pendingFuture = executor.submit(new LoadTask(dictProvider, 4));
                        }
                    }
                    atomicInteger.incrementAndGet();
                } else if (atomicInteger.get() == 2) {
                    String sessionId = AssistantLogger.SESSION_ID;
                    LoggerHolder2.logger.logError("Smart Keyboard Resource Loading Error", "Hit max tries of loading supplemental vocab");
                    atomicInteger.incrementAndGet();
                }
            }
            SupplementalDictionarySuggestionProvider supplementalProvider;
            // browserContext needs all of these: browserCheck on, a supplemental provider that has
            // finished loading, a url that detectBrowser maps to the browser type checked here,
            // and no extraData. A null anywhere in the chain yields false through short-circuit
            // evaluation.
            boolean browserContext = obj.browserCheck && (supplementalProvider = obj.supplementalProvider) != null && supplementalProvider.loaded && url != null && AppContextChecker.detectBrowser(url).equals(BrowserType.OCULUS_BROWSER) && (extraData == null || extraData.isEmpty());
            obj.inputMode = InputMode.DEFAULT.toString();
            // Browser mode applies only to a single token, so "example.co" qualifies while "go to
            // example.co" does not.
            boolean browserMode = browserContext && !text.contains(" ");

            // build a QueryContext for the upcoming query with all relevant context
            QueryContext queryContext = new QueryContext(text, url, null, true);
            if (browserMode) {
                obj.inputMode = InputMode.BROWSER.toString();
                // Replaces the default context, so in browser mode every stage below reads the
                // current word and texts from this second QueryContext.
                queryContext = new QueryContext(text, url, "/ [^ ]*$/", false);
            }
            // The autocorrect setup below runs only with an enabled AutoCorrector. Otherwise
            // lmCoefficient and correctionThreshold keep whatever values an earlier run or the
            // provider left.
            AutoCorrector autoCorrector = obj.autoCorrector;
            // emoji part of the model output, filled when the emoji model also produced the word scores
            float[] emojiScores = null;
            if (autoCorrector != null && autoCorrector.enabled) {
                if (extraData != null && !extraData.isEmpty()) {
                    Map newHashMap = ObjectFactories.newHashMap();
                    // extraData is parsed by position: braces are stripped, the rest is split on
                    // commas, and each piece's text after its first run of colons is paired with
                    // the key at the same index in ExtraDataKeys.keys. For example "{a:1, b:
                    // true}" gives "1" and "true" for the first two keys. Pieces beyond the key
                    // list are ignored, and a piece with nothing after a colon throws, ending in
                    // the crash handler.
                    String[] pairs = extraData.replaceAll("[{}]", "").split("[,]+");
                    for (int i = 0; i < pairs.length; i++) {
                        List keys = ExtraDataKeys.keys;
                        if (i >= keys.size()) {
                            break;
                        }
                        newHashMap.put(keys.get(i), pairs[i].split("[:]+")[1].trim());
                    }
                    String currentWord = queryContext.currentWord;
                    boolean wordEmpty = currentWord.isEmpty();
                    // With no current word the typo model input is cleared, history included;
                    // otherwise only its text is replaced and its history is kept.
                    if (wordEmpty) {
                        UserInput userInput = obj.mUserInput;
                        userInput.text = "";
                        userInput.history = ArrayLists.newArrayList();
                    } else {
                        obj.mUserInput.text = currentWord;
                    }
                    // Boolean.parseBoolean returns false for null or any text other than "true" in
                    // any case, so handsActive is false unless that exact value is present.
                    boolean handsActive = obj.handsActive = Boolean.parseBoolean(ArrayLists.stringFromMap("handsActive", newHashMap));
                    ConfigHolder3 configHolder = obj.configHolder;
                    int maxLength = configHolder.config.maxLength;
                    autoCorrector.updateHyperParams(obj.hyperParamA, maxLength, handsActive);
                    boolean z = obj.handsActive;
                    SuggestionPredictorState predictorState = obj.predictorState;
                    boolean z2;
                    // warmed is read while holding predictorState's monitor.
                    synchronized (predictorState) {
                        z2 = predictorState.warmed;
                    }
                    double defaultWeight = Constants.DEFAULT_WEIGHT;
                    TypeaheadConfig config = configHolder.config;
                    int i3 = config.maxLength;
                    Map map = ObjectFactories.newHashMap();
                    Double threshold = -3.0;
                    // Until the predictor is warmed, lmCoeff depends on maxLength. A maxLength of
                    // 9 gives 0.2 with hands active or 0.1 without, 4 gives 0.1, and any other
                    // value gives 0.1 and lowers the threshold to -3.5. Once warmed,
                    // config.minScore is used and the threshold stays -3.0.
                    if (!z2) {
                        if (i3 == 9) {
                            map.put("lmCoeff", z ? 0.2 : 0.1);
                        } else if (i3 != 4) {
                            map.put("lmCoeff", 0.1);
                            threshold = -3.5;
                        } else {
                            map.put("lmCoeff", 0.1);
                        }
                    } else {
                        map.put("lmCoeff", config.minScore);
                    }
                    map.put("correctionThreshold", threshold);
                    // Both keys are put just above, so the defaults are not reached here. For
                    // example, an unwarmed predictor with maxLength 7 ends with lmCoefficient 0.1
                    // and correctionThreshold -3.5. The fallback threshold equals
                    // Integer.MAX_VALUE as a double.
                    obj.lmCoefficient = map.get("lmCoeff") == null ? 1.0d : ObjectFactories.unboxDouble(map.get("lmCoeff"));
                    obj.correctionThreshold = map.get("correctionThreshold") == null ? 2.147483647E9d : ObjectFactories.unboxDouble(map.get("correctionThreshold"));
                    // When a word is being typed, the limit switches to dictOnlyLimit. This must
                    // happen before the flag arrays below are sized from candidateLimit.
                    if (!wordEmpty) {
                        obj.candidateLimit = obj.dictOnlyLimit;
                    }
                } else if (browserContext) {
                    obj.mUserInput.text = queryContext.currentWord;
                    int maxLength = obj.configHolder.config.maxLength;
                    autoCorrector.updateHyperParams(obj.hyperParamA, maxLength, false);
                    obj.correctionThreshold = 0.0d;
                }
            }
            // candidates collects Candidate objects from every stage in order. Its size is
            // compared with candidateLimit to decide whether later stages still run and how much
            // room they get.
            List candidates = ArrayLists.newArrayList();
            int initialLimit = obj.candidateLimit;
            // Both flag arrays are indexed by final slot position and sized from the limit at this
            // point. In browser mode, populatedEmptyCandidateSlots is replaced by the array
            // computeFlags returns.
            boolean[] populatedEmptyCandidateSlots = new boolean[initialLimit];
            // SENTENCE is the default capitalization mode. Browser mode switches to NONE, so
            // browser suggestions are left in their original case.
            SuggestionMode suggestionMode = SuggestionMode.SENTENCE;
            boolean[] autocorrectedSlots = new boolean[initialLimit];
            if (browserMode) {
                populatedEmptyCandidateSlots = ByteLMWordTypeaheadProvider.computeFlags(queryContext, obj, obj.supplementalProvider, candidates);
                suggestionMode = SuggestionMode.NONE;
                // A guessed domain completion is added only when the supplemental lookup found
                // nothing.
                if (candidates.isEmpty()) {
                    // complete a partly typed top-level domain
                    List list2 = ArrayLists.newArrayList();
                    String str8 = queryContext.currentWord;
                    StringBuilder builder = null;
                    String suffix = null;
                    // Each partial suffix completes one top-level domain. For example "example.co"
                    // matches ".co", not ".c", and becomes "example.com", while "example" matches
                    // none and gets ".com" appended. A word ending in "." gets no completion.
                    if (str8.endsWith(".c")) {
                        builder = StringUtil.newBuilderFrom(str8);
                        suffix = "om";
                    } else if (str8.endsWith(".co")) {
                        builder = StringUtil.newBuilderFrom(str8);
                        suffix = "m";
                    } else if (str8.endsWith(".o")) {
                        builder = StringUtil.newBuilderFrom(str8);
                        suffix = "rg";
                    } else if (str8.endsWith(".or")) {
                        builder = StringUtil.newBuilderFrom(str8);
                        suffix = "g";
                    } else if (str8.endsWith(".n")) {
                        builder = StringUtil.newBuilderFrom(str8);
                        suffix = "et";
                    } else if (str8.endsWith(".ne")) {
                        builder = StringUtil.newBuilderFrom(str8);
                        suffix = "t";
                    } else if (str8.endsWith(".t")) {
                        builder = StringUtil.newBuilderFrom(str8);
                        suffix = "v";
                    } else if (!str8.endsWith(".")) {
                        builder = StringUtil.newBuilderFrom(str8);
                        suffix = ".com";
                    }
                    if (suffix != null) {
                        String completion = StringUtil.appendAndFinish(suffix, builder);
                        CandidateSource candidateSource = CandidateSource.SUPPLEMENTAL_DICT;
                        // Gets the same fixed score of 1e-15 that unscored trie matches get below.
                        list2.add(new Candidate(/* source */ candidateSource, /* text */ completion, /* score */ 1.0E-15f));
                    }
                    candidates.addAll(list2);
                }
            }
            // The label lets the typo-correction code leave this whole stage with break correction
            // when its input checks fail, continuing at the emoji stage.
            correction:
            if (candidates.size() < obj.candidateLimit) {
                boolean emojiLogitsReady = obj.emojiLogitsReady;
                EmojiModel emojiModel = obj.emojiModel;
                boolean emojiReady = StringUtil.isEmojiReady(emojiModel);
                // The combined emoji-and-word model is used only when the provider flag and the
                // model's readiness both hold, and, just below, only for a social-app package.
                // Otherwise word scores come from predictorState.
                boolean useEmojiModel = emojiLogitsReady & emojiReady;
                String packageName = queryContext.packageName;
                // The comma-separated social_app_contexts preference is split and sorted before
                // being passed to isSocialApp, in the form that method receives it.
                String string = AppPreferencesHolder.instance.preferences.getString("social_app_contexts", "");
                String[] strArr = new String[0];
                if (string != null) {
                    strArr = string.split(",");
                    Arrays.sort(strArr);
                }
                float[] logits;
                if (useEmojiModel & AppContextChecker.isSocialApp(packageName, strArr)) {
                    logits = emojiModel.predictEmoji(queryContext);
                    if (logits != null) {
                        int endOfTextIndex;
                        // Under the emojiModel lock, the native model's get_end_of_text_index
                        // method is called through runMethod with no arguments. If the holder is
                        // absent, or the call fails and is logged, the index stays -1.
                        synchronized (emojiModel) {
                            NativeModelHolder moduleHolder = emojiModel.nativeHolder;
                            endOfTextIndex = -1;
                            if (moduleHolder != null) {
                                try {
                                    IValue[] values = new IValue[0];
                                    endOfTextIndex = (int) moduleHolder.model.runMethod("get_end_of_text_index", values).toLong();
                                } catch (Exception e) {
                                    DebugLog.logException("LiteLMEmojiSuggestionPredictor",
                                            "Model missing get_end_of_text_index function ", e);
                                }
                            }
                        }
                        // With -1 the full logits array is kept as word scores and emojiScores
                        // stays null, so the emoji stage later skips when emojiLogitsReady is set.
                        if (endOfTextIndex == -1) {
                            DebugLog.log("com.facebook.assistant.clientplatform.keyboard.modeltypeahead.ByteLMWordTypeaheadProvider",
                                    "getEndOfTextIndex returned -1");
                        } else {
                            // word scores come before the end-of-text index, emoji scores after it
                            float[] allScores = logits;
                            // For example, with 1000 outputs and index 900, word scores are 0 to
                            // 899 and emoji scores are 900 to 999. The emoji stage expects
                            // emojiScores to line up with the emoji labels.
                            logits = Arrays.copyOfRange(allScores, 0, endOfTextIndex);
                            emojiScores = Arrays.copyOfRange(allScores, endOfTextIndex, allScores.length);
                        }
                    }
                } else {
                    // Word scores come from predictorState here and may be null; each branch below
                    // handles null scores.
                    logits = obj.predictorState.computeScores(queryContext);
                }
                boolean trieMode = obj.trieMode;
                List list3;
                // trieMode chooses how word candidates are found. In trie mode, trie prefix
                // entries are mapped through vocabLoader's maps; otherwise a word's position in
                // vocabList is also its score index.
                if (trieMode) {
                    list3 = ArrayLists.newArrayList();
                    // The trie path runs when scores exist, or when trieFallback allows unscored
                    // prefix matches for a non-empty word; otherwise list3 stays empty.
                    if (logits != null || obj.vocabLoader.trieFallback && !queryContext.currentWord.isEmpty()) {
                        String str9 = queryContext.currentWord;
                        if (!str9.isEmpty()) {
                            VocabLoader vocabLoader = obj.vocabLoader;
                            VocabLoader.ensureLoaded(vocabLoader);
                            // inVocabulary marks that the typed word itself is a known word. The
                            // typo stage later uses it to zero the threshold or to skip the
                            // identical correction.
                            if (vocabLoader.trie.contains(str9)) {
                                queryContext.inVocabulary = true;
                            }
                            VocabLoader.ensureLoaded(vocabLoader);
                            Iterator it = vocabLoader.trie.lookupPrefix(str9).iterator();
                            int count = 0;
                            // With scores, every prefix match is collected and scored through the
                            // index stored in its trie entry. Without scores, collection stops
                            // after candidateLimit unscored matches, each scored 1e-15.
                            do {
                                if (!it.hasNext()) {
                                    break;
                                }
                                Map.Entry nextEntry = NextEntryHelper.nextEntry(it);
                                String entryKey = HashUtils.entryKey(nextEntry);
                                if (entryKey.equals(str9)) {
                                    queryContext.inVocabulary = true;
                                }
                                int iUnboxInt = HashUtils.unboxInt(nextEntry.getValue());
                                Candidate candidate;
                                // An index outside the logits array falls back to the unscored
                                // candidate instead of throwing.
                                if (logits != null && iUnboxInt >= 0 && iUnboxInt < logits.length) {
                                    float score = logits[iUnboxInt];
                                    VocabLoader.ensureLoaded(vocabLoader);
                                    candidate = new Candidate(ArrayLists.stringFromMap(entryKey, vocabLoader.vocabMap), score);
                                } else {
                                    VocabLoader.ensureLoaded(vocabLoader);
                                    String word = ArrayLists.stringFromMap(entryKey, vocabLoader.vocabMap);
                                    candidate = new Candidate(CandidateSource.VANILLA_TRIE, word, 1.0E-15f);
                                }
                                list3.add(candidate);
                                count++;
                            } while (logits != null || count < obj.candidateLimit);
                        } else {
                            // With no current word, every vocabulary key that has a score index is
                            // scored. An index outside logits adds nothing and is logged as an
                            // out-of-bounds error with the model details.
                            VocabLoader vocabLoader2 = obj.vocabLoader;
                            VocabLoader.ensureLoaded(vocabLoader2);
                            Iterator itKeyIterator = StringUtil.keyIterator(vocabLoader2.vocabMap);
                            while (itKeyIterator.hasNext()) {
                                Map.Entry nextEntry2 = NextEntryHelper.nextEntry(itKeyIterator);
                                Object key = nextEntry2.getKey();
                                VocabLoader.ensureLoaded(vocabLoader2);
                                if (vocabLoader2.keyIndex.containsKey(key)) {
                                    VocabLoader.ensureLoaded(vocabLoader2);
                                    int iLookupInt = NextEntryHelper.lookupInt(key, vocabLoader2.keyIndex);
                                    if (iLookupInt >= 0 && iLookupInt < logits.length) {
                                        float score = logits[iLookupInt];
                                        String entryKey2 = HashUtils.entryKey(nextEntry2);
                                        list3.add(new Candidate(entryKey2, score));
                                        continue;
                                    }
                                    String sessionId = AssistantLogger.SESSION_ID;
                                    AssistantLogger logger = LoggerHolder2.logger;
                                    StringBuilder builder = ArrayLists.newStringBuilder();
                                    builder.append("For Primary Suggestions, Text Model Output Logits Size: ");
                                    builder.append(String.valueOf(logits.length));
                                    appendLabeledInt(", Attempted Access Vocab Index: ", builder, iLookupInt);
                                    StringBuilder builder3 = builder.append(", Personalized Model Name: ");
                                    ConfigHolder3 configHolder = obj.configHolder;
                                    StringBuilder builder4 = builder3.append(String.valueOf(configHolder.config.logSessionName))
                                            .append(", Personalized Model Version: ");
                                    TypeaheadConfig config = configHolder.config;
                                    StringBuilder builder5 = builder4.append(String.valueOf(config.cacheVersion))
                                            .append(" Code Vocab Path: ").append(config.sessionId)
                                            .append(" Code Vocab Allowlist Path: ");
                                    logger.logError("Smart Keyboard Inference Out of Bounds Model Output Logits Index Access",
                                            StringUtil.appendAndFinish(config.requestId, builder5));
                                }
                            }
                        }
                        // Bounded top-k: whenever the queue exceeds candidateLimit, poll removes
                        // the element the natural ordering ranks first. Draining then yields that
                        // order, and reversing keeps the survivors last-ranked first. For example,
                        // items ordered a<b<c with limit 2 end as c, b.
                        PriorityQueue priorityQueue = new PriorityQueue<>();
                        for (Object candidate : list3) {
                            priorityQueue.add(candidate);
                            if (priorityQueue.size() > obj.candidateLimit) {
                                priorityQueue.poll();
                            }
                        }
                        list3 = ObjectFactories.newArrayListSized(priorityQueue.size());
                        while (!priorityQueue.isEmpty()) {
                            list3.add(priorityQueue.poll());
                        }
                        Collections.reverse(list3);
                    }
                } else if (logits == null) {
                    list3 = ArrayLists.newArrayList();
                } else {
                    // Trie prefix matches give vocabList indices. Indices below 4 or past the end
                    // of logits are skipped, and a word must also be a key of vocabMap, through
                    // which it is mapped to the candidate text.
                    List list4 = ArrayLists.newArrayList();
                    String str10 = queryContext.currentWord;
                    if (!str10.isEmpty()) {
                        VocabLoader vocabLoader4 = obj.vocabLoader;
                        VocabLoader.ensureLoaded(vocabLoader4);
                        if (vocabLoader4.trie.contains(str10)) {
                            queryContext.inVocabulary = true;
                        }
                        VocabLoader.ensureLoaded(vocabLoader4);
                        Iterator it3 = vocabLoader4.trie.lookupPrefix(str10).iterator();
                        while (it3.hasNext()) {
                            int iUnboxInt2 = HashUtils.unboxInt(((Map.Entry) StringUtil.nextObject(it3)).getValue());
                            // vocabList is loaded on demand if the loader has not loaded yet.
                            if (!vocabLoader4.loaded) {
                                vocabLoader4.load();
                            }
                            String word = ArrayLists.stringAt(vocabLoader4.vocabList, iUnboxInt2);
                            if (word.equals(str10)) {
                                queryContext.inVocabulary = true;
                            }
                            if (iUnboxInt2 < logits.length && iUnboxInt2 >= 4) {
                                VocabLoader.ensureLoaded(vocabLoader4);
                                if (vocabLoader4.vocabMap.containsKey(word)) {
                                    float f2 = logits[iUnboxInt2];
                                    VocabLoader.ensureLoaded(vocabLoader4);
                                    list4.add(new Candidate(ArrayLists.stringFromMap(word, vocabLoader4.vocabMap), f2));
                                }
                            }
                        }
                    } else {
                        // With no current word, every index from 4 to the end of logits is a
                        // candidate, subject to the same vocabMap check.
                        for (int i5 = 4; i5 < logits.length; i5++) {
                            VocabLoader vocabLoader3 = obj.vocabLoader;
                            if (!vocabLoader3.loaded) {
                                vocabLoader3.load();
                            }
                            Object word = vocabLoader3.vocabList.get(i5);
                            VocabLoader.ensureLoaded(vocabLoader3);
                            if (vocabLoader3.vocabMap.containsKey(word)) {
                                float f = logits[i5];
                                VocabLoader.ensureLoaded(vocabLoader3);
                                list4.add(new Candidate(ArrayLists.stringFromMap(word, vocabLoader3.vocabMap), f));
                            }
                        }
                    }
                    // Same bounded top-k as in trie mode: at most candidateLimit candidates
                    // survive, in reversed drain order.
                    PriorityQueue priorityQueue2 = new PriorityQueue<>();
                    for (Object candidate : list4) {
                        priorityQueue2.add(candidate);
                        if (priorityQueue2.size() > obj.candidateLimit) {
                            priorityQueue2.poll();
                        }
                    }
                    list3 = ObjectFactories.newArrayListSized(priorityQueue2.size());
                    while (!priorityQueue2.isEmpty()) {
                        list3.add(priorityQueue2.poll());
                    }
                    Collections.reverse(list3);
                }
                // Word candidates follow any browser candidates, so earlier stages keep the first
                // slots.
                candidates.addAll(list3);
                DictionaryCallback dictionaryCallback = obj.dictionaryCallback;
                boolean[] zArrComputeFlags2;
                // User dictionary entries fill only the remaining room, size = candidateLimit -
                // candidates.size(); for example, limit 3 with 1 model candidate allows 2. When
                // the list is already full, an all-false flag array is used instead.
                if (dictionaryCallback != null && dictionaryCallback.enabled) {
                    int candidateCount = candidates.size();
                    int limit = obj.candidateLimit;
                    if (candidateCount >= limit) {
                        zArrComputeFlags2 = new boolean[limit];
                    } else {
                        int size = limit - candidates.size();
                        List newArrayList2 = ArrayLists.newArrayList();
                        String str11 = queryContext.currentWord;
                        List listLookupPrefix = dictionaryCallback.dictionary.lookupPrefix(str11);
                        // Entries are ranked by CandidateComparator, and addBounded keeps at most
                        // size of them in the queue.
                        CandidateComparator comparator = new CandidateComparator(dictionaryCallback, 8);
                        PriorityQueue priorityQueue3 = new PriorityQueue<>(size, comparator);
                        for (Object entry : listLookupPrefix) {
                            HashUtils.addBounded(entry, priorityQueue3, size);
                        }
                        while (!priorityQueue3.isEmpty()) {
                            // The head is read before polling so its key can be compared.
                            // checkNotNull throws NullPointerException on a null element, which
                            // ends the run in the catch.
                            Object head = priorityQueue3.peek();
                            Preconditions.checkNotNull(head);
                            String entryKey3 = HashUtils.entryKey((Map.Entry) head);
                            Object polled = priorityQueue3.poll();
                            Preconditions.checkNotNull(polled);
                            // the word being typed is not offered again
                            if (!entryKey3.equalsIgnoreCase(str11)) {
                                // The entry's int value becomes the float score of the USER_DICT
                                // candidate.
                                float score = HashUtils.unboxInt(((Map.Entry) polled).getValue());
                                newArrayList2.add(new Candidate(/* source */ CandidateSource.USER_DICT, /* text */ entryKey3, /* score */ score));
                            }
                        }
                        // The flags returned here are merged into populatedEmptyCandidateSlots
                        // below.
                        zArrComputeFlags2 = ByteLMWordTypeaheadProvider.markDuplicates(obj, candidates, newArrayList2);
                    }
                } else {
                    zArrComputeFlags2 = new boolean[obj.candidateLimit];
                }
                // A slot is marked populated if either flag array marks it. Both arrays need at
                // least candidateLimit entries for this loop.
                boolean[] zArrComputeFlags = ByteLMWordTypeaheadProvider.computeFlags(queryContext, obj, dictProvider, candidates);
                for (int i6 = 0; i6 < obj.candidateLimit; i6++) {
                    if (zArrComputeFlags[i6] || zArrComputeFlags2[i6]) {
                        populatedEmptyCandidateSlots[i6] = true;
                    }
                }
                // Typo correction runs only when room remains and the typo model text is made only
                // of ASCII letters. For example "helo" qualifies, while "don't" and "" do not,
                // because matches needs the whole string to fit [a-zA-Z]+.
                if (obj.candidateLimit - candidates.size() > 0 && obj.mUserInput.text.matches("[a-zA-Z]+")) {
                    UserInput userInput = obj.mUserInput;
                    // A fresh array replaces the earlier one, so only slots filled by corrections
                    // from this run get marked.
                    autocorrectedSlots = new boolean[obj.candidateLimit];
                    int size2 = candidates.size();
                    List corrections;
                    if (trieMode) {
                        String str12 = userInput.text;
                        int i7 = TextUtil.codePointLength(str12);
                        // For a known word the threshold drops to 0, so a correction can be
                        // promoted to top only with a positive score.
                        if (queryContext.inVocabulary) {
                            obj.correctionThreshold = 0.0d;
                        }
                        // Leaves the correction stage, not the run, when strictLength is on and
                        // the text is shorter than windowSize code points, when codePointLength
                        // disagrees with codePointCount over its first i7 chars, or when the first
                        // char is not a letter.
                        if (obj.strictLength && i7 < autoCorrector.windowSize || i7 != str12.codePointCount(0, i7)
                                || !Character.isLetter(str12.charAt(0))) {
                            break correction;
                        }
                        float[] fArrComputeScores = obj.predictorState.computeScores(queryContext);
                        List newArrayList3 = ArrayLists.newArrayList();
                        // The typo model output is indexed by i8, the entry's position in vocabMap
                        // iteration order, while language model scores are indexed through
                        // keyIndex.
                        double[] dArrPredict = autoCorrector.predict(userInput);
                        VocabLoader vocabLoader5 = obj.vocabLoader;
                        VocabLoader.ensureLoaded(vocabLoader5);
                        Iterator itKeyIterator2 = StringUtil.keyIterator(vocabLoader5.vocabMap);
                        int i8 = 0;
                        while (itKeyIterator2.hasNext()) {
                            Map.Entry nextEntry3 = NextEntryHelper.nextEntry(itKeyIterator2);
                            Object key2 = nextEntry3.getKey();
                            String strEntryValueString = ArrayLists.entryValueString(nextEntry3);
                            scoring:
                            {
                                if (fArrComputeScores != null) {
                                    VocabLoader.ensureLoaded(vocabLoader5);
                                    if (vocabLoader5.keyIndex.containsKey(key2)) {
                                        VocabLoader.ensureLoaded(vocabLoader5);
                                        int iLookupInt2 = NextEntryHelper.lookupInt(key2, vocabLoader5.keyIndex);
                                        int length = fArrComputeScores.length;
                                        if (iLookupInt2 < length && i8 < dArrPredict.length) {
                                            double coefficient = obj.lmCoefficient;
                                            // The score mixes both models: coefficient*ln(lmScore)
                                            // + (1-coefficient)*typoScore. For example,
                                            // coefficient 0.1, lmScore 0.01 and typoScore -2 give
                                            // 0.1*-4.605 + 0.9*-2 ≈ -2.26, kept only if above
                                            // minConfidence.
                                            float fExp = (float) (coefficient * Math.log(fArrComputeScores[iLookupInt2]) + (1.0d - coefficient) * dArrPredict[i8]);
                                            if (fExp > obj.minConfidence) {
                                                newArrayList3.add(new Candidate(strEntryValueString, fExp));
                                            }
                                            // break scoring skips the unscored branch below but
                                            // still reaches i8++, so the typo index stays aligned
                                            // with the iteration.
                                            break scoring;
                                        }
                                        String sessionId = AssistantLogger.SESSION_ID;
                                        AssistantLogger logger = LoggerHolder2.logger;
                                        StringBuilder builder = ArrayLists.newStringBuilder();
                                        appendLabeledInt("For Text and Typo Suggestions, Text Model Output Logits Size: ",
                                                builder, length);
                                        appendLabeledInt(", Attempted Access Vocab Index: ", builder, iLookupInt2);
                                        builder.append("Typo Model Output Logits Size: ");
                                        builder.append(String.valueOf(dArrPredict.length));
                                        appendLabeledInt(", Attempted Access Vocab Index: ", builder, i8);
                                        builder.append(", Personalized Model Name: ");
                                        appendModelInfo(obj, builder);
                                        logger.logError("Smart Keyboard Inference Out of Bounds Model Output Logits Index Access",
                                                builder.toString());
                                        break scoring;
                                    }
                                }
                                // Keys without a language model score use ln(1e-15) ≈ -34.5 as
                                // their LM term, so with coefficient 0.1 they sit about 3.45 lower
                                // than the typo term alone.
                                int typoLength = dArrPredict.length;
                                if (i8 >= typoLength) {
                                    String sessionId = AssistantLogger.SESSION_ID;
                                    AssistantLogger logger = LoggerHolder2.logger;
                                    StringBuilder builder = ArrayLists.newStringBuilder();
                                    appendLabeledInt("For Typo Suggestions, Typo Model Output Logits Size: ", builder,
                                            typoLength);
                                    appendLabeledInt(", Attempted Access Vocab Index: ", builder, i8);
                                    builder.append(", Personalized Model Name: ");
                                    appendModelInfo(obj, builder);
                                    logger.logError("Smart Keyboard Inference Out of Bounds Model Output Logits Index Access",
                                            builder.toString());
                                } else {
                                    double coefficient = obj.lmCoefficient;
                                    float f3 = (float) (coefficient * Math.log(1.0E-15f) + (1.0d - coefficient) * dArrPredict[i8]);
                                    if (f3 > obj.minConfidence) {
                                        newArrayList3.add(new Candidate(/* source */ CandidateSource.VANILLA_TRIE, /* text */ strEntryValueString, /* score */ f3));
                                    }
                                }
                            }
                            i8++;
                        }
                        // Room for corrections is measured from size2, the candidate count before
                        // this stage. In trie mode the typed word itself is skipped when it is in
                        // the vocabulary.
                        int i9 = obj.candidateLimit - size2;
                        PriorityQueue priorityQueue4 = new PriorityQueue<>();
                        for (Candidate candidate19 : (List<Candidate>) newArrayList3) {
                            if (queryContext.inVocabulary && candidate19.text.equals(str12)) {
                                continue;
                            }
                            HashUtils.addBounded(candidate19, priorityQueue4, i9);
                        }
                        // Marks the slots the corrections will occupy, from the current end of
                        // candidates up to size2 plus the number kept. For example, 1 candidate
                        // and 2 corrections mark slots 1 and 2.
                        int end = size2 + priorityQueue4.size();
                        for (int size3 = candidates.size(); size3 < end; size3++) {
                            autocorrectedSlots[size3] = true;
                        }
                        // With nothing kept, the stage ends here and topIsCorrection stays false.
                        if (priorityQueue4.isEmpty()) {
                            break correction;
                        }
                        corrections = ObjectFactories.newArrayListSized(priorityQueue4.size());
                        while (!priorityQueue4.isEmpty()) {
                            corrections.add(priorityQueue4.poll());
                        }
                    } else {
                        // Non-trie typo path: a text exactly windowSize code points long is also
                        // rejected here (<= rather than <), and a known word or missing LM scores
                        // skips correction entirely.
                        String str13 = userInput.text;
                        int i10 = TextUtil.codePointLength(str13);
                        if (obj.strictLength && i10 <= autoCorrector.windowSize
                                || (i10 != str13.codePointCount(0, i10) || !Character.isLetter(str13.charAt(0)))) {
                            break correction;
                        }
                        float[] fArrComputeScores2 = obj.predictorState.computeScores(queryContext);
                        if (fArrComputeScores2 == null || queryContext.inVocabulary) {
                            break correction;
                        }
                        List newArrayList4 = ArrayLists.newArrayList();
                        double[] dArrPredict2 = autoCorrector.predict(userInput);
                        // Both score arrays are indexed by vocabulary position, from 4 up to the
                        // shorter array's length.
                        for (int i11 = 4; i11 < fArrComputeScores2.length && i11 < dArrPredict2.length; i11++) {
                            double coefficient = obj.lmCoefficient;
                            double dLog = coefficient * Math.log(fArrComputeScores2[i11]) + (1.0d - coefficient) * dArrPredict2[i11];
                            VocabLoader vocabLoader6 = obj.vocabLoader;
                            if (!vocabLoader6.loaded) {
                                vocabLoader6.load();
                            }
                            Object word = vocabLoader6.vocabList.get(i11);
                            VocabLoader.ensureLoaded(vocabLoader6);
                            if (vocabLoader6.vocabMap.containsKey(word) && dLog > obj.minConfidence) {
                                VocabLoader.ensureLoaded(vocabLoader6);
                                newArrayList4.add(new Candidate(ArrayLists.stringFromMap(word, vocabLoader6.vocabMap), (float) dLog));
                            }
                        }
                        int i12 = obj.candidateLimit - size2;
                        PriorityQueue priorityQueue5 = new PriorityQueue<>();
                        for (Object candidate : newArrayList4) {
                            HashUtils.addBounded(candidate, priorityQueue5, i12);
                        }
                        int end = size2 + priorityQueue5.size();
                        for (int size4 = candidates.size(); size4 < end; size4++) {
                            autocorrectedSlots[size4] = true;
                        }
                        if (priorityQueue5.isEmpty()) {
                            break correction;
                        }
                        corrections = ObjectFactories.newArrayListSized(priorityQueue5.size());
                        while (!priorityQueue5.isEmpty()) {
                            corrections.add(priorityQueue5.poll());
                        }
                    }
                    // Reversing puts the top-ranked correction first. The list is not empty here,
                    // because empty queues left the stage earlier.
                    Collections.reverse(corrections);
                    int count = candidates.size();
                    Candidate top = (Candidate) corrections.get(0);
                    boolean z11;
                    // A correction becomes the top suggestion only if no other candidate precedes
                    // it and its score beats correctionThreshold. For example, a score of -2.0
                    // sets the flag against -3.0 but not against 0.0.
                    if (count == 0) {
                        double score = top.score;
                        double threshold = obj.correctionThreshold;
                        z11 = score > threshold;
                    } else {
                        z11 = false;
                    }
                    obj.topIsCorrection = z11;
                    candidates.addAll(corrections);
                }
            }
            // emojiCandidates stays empty unless every check in the emoji block passes; each early
            // exit uses break emoji.
            List emojiCandidates = ArrayLists.newArrayList();
            EmojiModel emojiModel = obj.emojiModel;
            emoji:
            if (emojiModel != null) {
                String str14 = queryContext.packageName;
                String string2 = AppPreferencesHolder.instance.preferences.getString("social_app_contexts", "");
                boolean emojiContext = false;
                String[] strArr2 = new String[0];
                if (string2 != null) {
                    strArr2 = string2.split(",");
                    Arrays.sort(strArr2);
                }
                // Emoji are offered only for social-app packages, using the same preference list
                // as above.
                if (!AppContextChecker.isSocialApp(str14, strArr2)) {
                    break emoji;
                }
                String str15 = queryContext.precedingText;
                int iCodePointLength = TextUtil.codePointLength(str15);
                // If the previous run found emoji context and the preceding text has grown since,
                // this run only records the new length and skips emoji. emojiContextFlag and
                // lastCodePointCount persist on the provider between runs.
                if (obj.emojiContextFlag && obj.lastCodePointCount < iCodePointLength) {
                    obj.lastCodePointCount = iCodePointLength;
                    break emoji;
                }
                VocabLoader vocabLoader7 = obj.vocabLoader;
                VocabLoader.ensureLoaded(vocabLoader7);
                List emojiWords = vocabLoader7.emojiWords;
                if (emojiWords != null) {
                    new ArrayListWrapper<>(emojiWords);
                    VocabLoader.ensureLoaded(vocabLoader7);
                    List words = vocabLoader7.emojiWords;
                    List wrappedWords = words == null ? null : new ArrayListWrapper<>(words);
                    // Emoji context means the lowercased preceding text contains any emoji word as
                    // a substring, so a word "love" also matches inside "lovely".
                    String strLowerInvariant = ArrayLists.toLowerInvariant(str15);
                    Iterator it8 = wrappedWords.iterator();
                    while (it8.hasNext()) {
                        if (strLowerInvariant.contains(HashUtils.nextString(it8))) {
                            emojiContext = true;
                            break;
                        }
                    }
                }
                obj.emojiContextFlag = emojiContext;
                obj.lastCodePointCount = iCodePointLength;
                // Emoji are suggested only when no emoji word is found and the current word is
                // empty.
                if (emojiContext || !queryContext.currentWord.isEmpty()) {
                    break emoji;
                }
                boolean z13;
                // Loaded state is read under the model's lock. If the model is not loaded, the run
                // may start a load and then leaves the emoji stage, so emoji can appear only on a
                // later run.
                synchronized (emojiModel) {
                    z13 = emojiModel.loaded;
                }
                List emojiLabels;
                if (z13) {
                    VocabLoader.ensureLoaded(vocabLoader7);
                    List labels = vocabLoader7.emojiLabels;
                    emojiLabels = labels == null ? null : new ArrayListWrapper<>(labels);
                } else {
                    boolean z18;
                    synchronized (emojiModel) {
                        z18 = emojiModel.loadFailed;
                    }
                    if (z18) {
                        break emoji;
                    }
                    // emojiLoadTries works like vocabLoadTries: counts 0 and 1 start a load, count
                    // 2 logs the max-tries error once, and from 3 on nothing happens.
                    AtomicInteger atomicInteger2 = obj.emojiLoadTries;
                    if (atomicInteger2.get() < 2) {
                        emojiModel.load(true);
                    } else {
                        if (atomicInteger2.get() != 2) {
                            break emoji;
                        }
                        String sessionId = AssistantLogger.SESSION_ID;
                        LoggerHolder2.logger.logError("Smart Keyboard Resource Loading Error", "Hit max tries of loading emoji model");
                    }
                    atomicInteger2.incrementAndGet();
                    break emoji;
                }
                // With combined model outputs, only the emojiScores split off earlier are used;
                // otherwise the emoji model is run here on the same context.
                if (obj.emojiLogitsReady) {
                    if (emojiScores == null) {
                        break emoji;
                    }
                } else {
                    emojiScores = emojiModel.predictEmoji(queryContext);
                }
                if (emojiLabels == null || emojiScores == null) {
                    break emoji;
                }
                int size5 = emojiLabels.size();
                int length = emojiScores.length;
                // Labels and scores must line up index for index; a length mismatch is logged and
                // drops all emoji.
                if (size5 != length) {
                    DebugLog.log("com.facebook.assistant.clientplatform.keyboard.modeltypeahead.ByteLMWordTypeaheadProvider",
                            "number of loaded emojis not equal to number of confidences returned by model");
                    break emoji;
                }
                SmartKeyboardInteractionsLogger interactionsLogger = obj.loggerForInteractions;
                int emojiLimit = obj.emojiLimit;
                interactionsLogger.deletedSuggestionCounter += emojiLimit;
                // the first four outputs are not emoji
                float f4 = 0.0f;
                // Emoji continue only if the mass outside the first four outputs, 1 minus their
                // sum, exceeds config.weight. For example, a sum of 0.7 leaves 0.3, which passes a
                // weight of 0.2.
                int i13 = 0;
                do {
                    f4 += emojiScores[i13];
                } while (++i13 < 4);
                if (!(1.0f - f4 > obj.configHolder.config.weight)) {
                    break emoji;
                }
                // At most emojiLimit emoji candidates are kept, then drained and reversed so the
                // highest-ranked comes first.
                PriorityQueue priorityQueue6 = new PriorityQueue<>();
                for (int i14 = 4; i14 < length; i14++) {
                    String label = ArrayLists.stringAt(emojiLabels, i14);
                    float confidence = emojiScores[i14];
                    HashUtils.addBounded(/* what */ new Candidate(CandidateSource.EMOJI, /* text */ label, /* confidence */ confidence), /* PriorityQueue */ priorityQueue6, /* maxCapacity */ emojiLimit);
                }
                if (priorityQueue6.isEmpty()) {
                    break emoji;
                }
                emojiCandidates = ArrayLists.newArrayList();
                while (!priorityQueue6.isEmpty()) {
                    emojiCandidates.add(priorityQueue6.poll());
                }
                Collections.reverse(emojiCandidates);
            }
            // Emoji texts and word texts are deduplicated by exact string, keeping
            // first-occurrence order, so a repeated text keeps its earliest position.
            List emojiTexts = ComposerUtils.newArrayListWithSize(emojiCandidates);
            for (Object candidate : emojiCandidates) {
                String str17 = ((Candidate) candidate).text;
                if (!emojiTexts.contains(str17)) {
                    emojiTexts.add(str17);
                }
            }
            List list6 = ComposerUtils.newArrayListWithSize(candidates);
            for (Object candidate : candidates) {
                String str18 = ((Candidate) candidate).text;
                if (!list6.contains(str18)) {
                    list6.add(str18);
                }
            }
            boolean capitalizeFirst = false;
            // NONE leaves case unchanged, WORD capitalizes the first character of each suggestion,
            // and ALL uppercases everything with Locale.US.
            if (suggestionMode == SuggestionMode.NONE) {
                capitalizeFirst = false;
            } else if (suggestionMode == SuggestionMode.WORD) {
                capitalizeFirst = true;
            } else if (suggestionMode == SuggestionMode.SENTENCE) {
                // capitalize when the current word starts a sentence
                String preceding = queryContext.precedingText;
                String str20 = queryContext.followingText;
                String str21 = queryContext.currentWord;
                // In SENTENCE mode, capitalization applies in three cases: no word is typed and
                // the preceding and following texts have equal lengths, the trimmed preceding text
                // ends in '.', '?' or '!', or the following text is blank.
                int iCodePointLength2 = TextUtil.codePointLength(preceding);
                int iCodePointLength3 = TextUtil.codePointLength(str20);
                if (str21 != null && TextUtil.codePointLength(str21) != 0) {
                    preceding = preceding.substring(0, iCodePointLength3 + 1);
                } else if (iCodePointLength2 == iCodePointLength3) {
                    capitalizeFirst = true;
                }
                if (!capitalizeFirst && preceding != null) {
                    String trimmed = preceding.trim();
                    int trimmedLength = TextUtil.codePointLength(trimmed);
                    // For example, a preceding text of "Done. " trims to "Done.", whose last
                    // character is '.', so the suggestions are capitalized.
                    if (trimmedLength != 0 && ".?!".indexOf(trimmed.codePointAt(trimmedLength - 1)) >= 0) {
                        capitalizeFirst = true;
                    }
                }
                if (!capitalizeFirst && TextUtil.codePointLength(str20.trim()) == 0) {
                    capitalizeFirst = true;
                }
            } else if (suggestionMode == SuggestionMode.ALL) {
                for (int i15 = 0; i15 < list6.size(); i15++) {
                    list6.set(i15, ArrayLists.stringAt(list6, i15).toUpperCase(Locale.US));
                }
            }
            if (capitalizeFirst) {
                for (int i16 = 0; i16 < list6.size(); i16++) {
                    String str22 = ArrayLists.stringAt(list6, i16);
                    // Strings longer than one code point get only their first char uppercased;
                    // shorter ones are uppercased whole. For example "hello" becomes "Hello" and
                    // "i" becomes "I".
                    list6.set(i16,
                            TextUtil.codePointLength(str22) > 1
                            ? ComposerUtils.concatTwo(str22.substring(0, 1).toUpperCase(Locale.US), str22.substring(1), ArrayLists.newStringBuilder())
                            : str22.toUpperCase(Locale.US));
                }
            }
            // A non-empty context prefix is prepended after capitalization, so the prefix itself
            // is never changed in case.
            final String str19 = queryContext.prefix;
            if (!str19.isEmpty()) {
                for (int i16 = 0; i16 < list6.size(); i16++) {
                    list6.set(i16, ComposerUtils.concatTwo(str19, ArrayLists.stringAt(list6, i16), ArrayLists.newStringBuilder()));
                }
            }
            boolean z14 = obj.isFinal;
            // The first text becomes the main suggestion and the rest become alternates; an empty
            // list publishes an empty string and no alternates.
            String next = list6.isEmpty() ? "" : (String) list6.remove(0);
            EventRegistry eventRegistry = obj.eventRegistry;
            String[] arrayOfString = (String[]) list6.toArray(new String[0]);
            boolean z15 = obj.topIsCorrection;
            String[] emojiArray = (String[]) emojiTexts.toArray(new String[0]);
            // The published state carries both per-slot flag arrays, topIsCorrection, the emoji
            // texts and the provider's isFinal value as read at the end of the run.
            eventRegistry.publish(new TypeAheadState(next, arrayOfString, z15, populatedEmptyCandidateSlots, autocorrectedSlots, emojiArray, z14));
        } catch (Exception e) {
            String sessionId = AssistantLogger.SESSION_ID;
            LoggerHolder2.logger.logError("Assistant crashed while getting typeahead.",
                    ByteLMWordTypeaheadProvider.formatException(obj, e));
            obj.crashed = true;
        }
    }
}
