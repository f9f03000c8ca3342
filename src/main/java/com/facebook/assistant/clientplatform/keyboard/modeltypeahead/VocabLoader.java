package com.facebook.assistant.clientplatform.keyboard.modeltypeahead;

import android.content.Context;

import app.assistant.CaseMode;
import app.assistant.ConfigHolder3;
import app.assistant.SuggestionIndex;
import app.assistant.TypeaheadConfig;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The typeahead model's vocabulary, read once from the model package: the word list (config
 * sessionId, one word per line; a word's line number is its index in the model output), the
 * allow list (config requestId; when present only its words are offered), the words that stop
 * emoji suggestions (config emojiBlocklistPath) and the emoji labels (config assetKey). A file is
 * looked for among the app's assets, then as a path. A vocabulary that can't be read stays empty;
 * loadAsync reports why.
 */
public final class VocabLoader {
    public final Context context;
    public final ConfigHolder3 configHolder;
    public final ListeningExecutorService executor;
    /** The offered words, for prefix lookups, with their indexes. */
    public final SuggestionIndex trie = new SuggestionIndex(CaseMode.LOWER_CASE);
    /** Offered word to the text shown for it. */
    public final Map vocabMap = new LinkedHashMap();
    /** Word to its index in the model output. */
    public final Map keyIndex = new HashMap();
    public final Map vocabIndex = keyIndex;
    /** The words by index. */
    public final List vocabList = new ArrayList();
    public List emojiWords;
    public List emojiLabels;
    /** Whether words are offered from the vocabulary when the model gives no scores. */
    public boolean trieFallback = true;
    public volatile boolean loaded;
    private IOException failure;

    public VocabLoader(Context context, ConfigHolder3 configHolder, ListeningExecutorService executor) {
        this.context = context;
        this.configHolder = configHolder;
        this.executor = executor;
    }

    public static void ensureLoaded(VocabLoader loader) {
        if (!loader.loaded) {
            loader.load();
        }
    }

    /** Reads the vocabulary unless it was read already. */
    public synchronized void load() {
        if (loaded) {
            return;
        }
        TypeaheadConfig config = configHolder.config;
        try {
            List<String> words = readLines(config.sessionId);
            List<String> allowed = config.requestId != null ? readLinesOrNull(config.requestId) : null;
            for (int i = 0; i < words.size(); i++) {
                String word = words.get(i);
                vocabList.add(word);
                keyIndex.put(word, i);
                if (allowed == null || allowed.contains(word)) {
                    vocabMap.put(word, word);
                    trie.addWord(word, i);
                }
            }
            emojiWords = config.emojiBlocklistPath != null ? readLinesOrNull(config.emojiBlocklistPath) : null;
            emojiLabels = config.assetKey != null ? readLinesOrNull(config.assetKey) : null;
        } catch (IOException e) {
            failure = e;
        }
        loaded = true;
    }

    /** Loads on the executor; the future gives the word list, or fails when it couldn't be read. */
    public ListenableFuture<List> loadAsync() {
        return executor.submit(() -> {
            load();
            if (failure != null) {
                throw failure;
            }
            return Collections.unmodifiableList(new ArrayList(vocabList));
        });
    }

    private List<String> readLinesOrNull(String path) {
        try {
            return readLines(path);
        } catch (IOException e) {
            return null;
        }
    }

    private List<String> readLines(String path) throws IOException {
        if (path == null) {
            throw new IOException("no vocabulary path configured");
        }
        InputStream in;
        try {
            in = context.getAssets().open(path);
        } catch (IOException e) {
            File file = new File(path);
            if (!file.isFile()) {
                throw new IOException("vocabulary file not found: " + path, e);
            }
            in = new FileInputStream(file);
        }
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line.trim());
            }
        }
        return lines;
    }
}
