/*
 * Runs one usage update for the custom dictionary: it splits the current text into words, counts
 * the ones found in the listener's dictionary, and saves the result. Counts and last-used times
 * live in the store's frequencies map, which CustomDictionaryStore loaded at startup. The steps
 * run in a set order: entries not used for twelve weeks are pruned, the rest are written as
 * compact JSON to the store's preferences, and then the store's callback is notified. The
 * listener's dictionaryWords and the store's map are shared state that this task changes in place.
 */
package app.assistant;

import android.content.SharedPreferences;

import com.facebook.assistant.clientplatform.keyboard.customdictionary.CustomDictionaryListener;
import com.google.gson.FormattingStyle;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.Strictness;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DictionaryPersistTask implements Runnable {
    public static final String __redex_internal_original_name = "CustomDictionaryListener$1$1";
    public final CallbackAdapter listenerHolder;
    public final ArgsSerializable source;

    public DictionaryPersistTask(final ArgsSerializable source, final CallbackAdapter listenerHolder) {
        this.listenerHolder = listenerHolder;
        this.source = source;
    }

    @Override
    public final void run() {
        TextHolder2 textHolder = (TextHolder2) source.getValue();
        CustomDictionaryListener customDictionaryListener = (CustomDictionaryListener) listenerHolder.target;
        // An empty word set is replaced by the settings' custom words, so later runs reuse that
        // set while it stays non-empty.
        if (customDictionaryListener.dictionaryWords.isEmpty()) {
            customDictionaryListener.dictionaryWords = customDictionaryListener.settings.customWords;
        }
        Set set = customDictionaryListener.dictionaryWords;
        List matchedWords = ArrayLists.newArrayList();
        // Splits on runs of period, question mark, exclamation mark, comma and space; "Hi, Bob!"
        // gives "Hi" and "Bob", and text that starts with a delimiter gives an empty first token.
        for (String word : textHolder.text.split("[.?!, ]+")) {
            // Besides empty tokens, this drops tokens that occur inside the pattern's own text,
            // such as "[" or "]+", which the split leaves intact.
            if (!(word.isEmpty() || "[.?!, ]+".contains(word))) {
                // A token counts if either its own form or its lowercase form is in the set, but
                // the original form is recorded, so "Bob" and "bob" become separate keys.
                if (set.contains(word) || set.contains(ArrayLists.toLowerInvariant(word))) {
                    matchedWords.add(word);
                }
            }
        }
        CustomDictionaryStore customDictionaryStore = customDictionaryListener.store;
        Iterator it = matchedWords.iterator();
        while (it.hasNext()) {
            String word = HashUtils.nextString(it);
            Map map = customDictionaryStore.frequencies;
            // A key that is present but mapped to null is left unchanged rather than replaced.
            if (map.containsKey(word)) {
                WordFrequency wordFrequency = (WordFrequency) map.get(word);
                if (wordFrequency != null) {
                    wordFrequency.count++;
                    wordFrequency.lastUsed = System.currentTimeMillis();
                }
            } else {
                long currentTimeMillis = System.currentTimeMillis();
                WordFrequency newFrequency = new WordFrequency();
                newFrequency.word = word;
                newFrequency.count = 1;
                newFrequency.lastUsed = currentTimeMillis;
                map.put(word, newFrequency);
            }
        }

        Map map = customDictionaryStore.frequencies;
        Collection<WordFrequency> values = map.values();
        // Expired words are collected first and removed in a second loop, because removing from a
        // standard map while iterating its values view throws ConcurrentModificationException.
        List expiredWords = ArrayLists.newArrayList();
        // entries not used for twelve weeks are dropped
        for (WordFrequency wordFrequency : values) {
            // The clock is read afresh for each entry, so an entry counted in this run is never
            // pruned by it.
            if (System.currentTimeMillis() - wordFrequency.lastUsed >= 7257600000L) {
                expiredWords.add(wordFrequency.word);
            }
        }
        for (String word : (List<String>) expiredWords) {
            map.remove(word);
        }

        Gson gsonConfig = new Gson();
        Collection<WordFrequency> entries = customDictionaryStore.frequencies.values();
        String jsonString;
        if (entries == null) {
            JsonNull emptyDictionary = JsonNull.INSTANCE;
            StringWriter stringWriter = new StringWriter();
            StringWriter stringWriter2 = stringWriter;
            JsonWriter jsonWriter = new JsonWriter(stringWriter2 instanceof Writer ? stringWriter : new WriterAdapter(stringWriter));
            jsonWriter.setFormattingStyle(FormattingStyle.COMPACT);
            jsonWriter.setHtmlSafe(true);
            Strictness strictness = Strictness.LEGACY_STRICT;
            jsonWriter.setStrictness(strictness);
            jsonWriter.setSerializeNulls(false);
            jsonWriter.setHtmlSafe(true);
            jsonWriter.setSerializeNulls(false);
            jsonWriter.setStrictness(Strictness.LENIENT);
            try {
                try {
                    // Writes the JSON null literal through the shared adapter.
                    GsonTypeAdapters.adapter.write(jsonWriter, emptyDictionary);
                } finally {
                    jsonWriter.setStrictness(strictness);
                }
            } catch (IOException e) {
                throw new JsonIOException(e);
            } catch (AssertionError e) {
                throw ErrorWrapper.wrap(ComposerUtils.concatTwoToString("AssertionError (GSON 2.12.1): ", e.getMessage(), ArrayLists.newStringBuilder()), e);
            }
            jsonString = stringWriter.toString();
        } else {
            // The adapter is chosen from the runtime class of the values view, so the output is a
            // JSON array of the WordFrequency entries.
            Class cls = entries.getClass();
            StringWriter stringWriter = new StringWriter();
            StringWriter stringWriter2 = stringWriter;
            JsonWriter jsonWriter = new JsonWriter(stringWriter2 instanceof Writer ? stringWriter : new WriterAdapter(stringWriter));
            jsonWriter.setFormattingStyle(FormattingStyle.COMPACT);
            jsonWriter.setHtmlSafe(true);
            jsonWriter.setStrictness(Strictness.LEGACY_STRICT);
            Strictness strictness = Strictness.LEGACY_STRICT;
            jsonWriter.setSerializeNulls(false);
            TypeAdapter adapter = gsonConfig.getAdapter(cls);
            Strictness previousStrictness = jsonWriter.getStrictness();
            // Leniency is turned on only when the writer is still LEGACY_STRICT, and the finally
            // block restores the earlier setting whether or not the write succeeds.
            if (jsonWriter.getStrictness() == strictness) {
                jsonWriter.setStrictness(Strictness.LENIENT);
            }
            jsonWriter.setHtmlSafe(true);
            jsonWriter.setSerializeNulls(false);
            try {
                try {
                    adapter.write(jsonWriter, entries);
                    jsonString = stringWriter.toString();
                } catch (IOException e) {
                    throw new JsonIOException(e);
                } catch (AssertionError e) {
                    throw ErrorWrapper.wrap(ComposerUtils.concatTwoToString("AssertionError (GSON 2.12.1): ", e.getMessage(), ArrayLists.newStringBuilder()), e);
                }
            } finally {
                jsonWriter.setStrictness(previousStrictness);
            }
        }

        SharedPreferences.Editor edit = customDictionaryStore.preferences.edit();
        // commit writes the file synchronously before the callback runs; its boolean result is
        // ignored, so a failed write goes unnoticed here.
        edit.putString("frequency_custom_dictionary", jsonString).commit();
        DictionaryCallback dictionaryCallback = customDictionaryStore.callback;
        // The callback's runnable is posted to its own executor only after the save; with no
        // callback registered, the run ends after saving.
        if (dictionaryCallback != null) {
            dictionaryCallback.executor.execute(dictionaryCallback.runnable);
        }
    }
}
