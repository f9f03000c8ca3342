/*
 * Loads the saved custom-dictionary word frequencies into an in-memory map when the store is
 * built. The frequencies are saved as a JSON array of WordFrequency in a private SharedPreferences
 * file. The read follows Gson's own fromJson steps: a lenient read, then the saved strictness is
 * restored and the whole document must be consumed. Entries are keyed by word in frequencies,
 * which DictionaryPersistTask later updates and writes back. Any parse failure is reported once
 * through SoftErrorReporter and logged, leaving the map empty.
 */
package app.assistant;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.google.gson.reflect.TypeToken;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.util.Map;

public final class CustomDictionaryStore {
    public DictionaryCallback callback;
    /**
     * Word to WordFrequency; filled here and then changed and saved by DictionaryPersistTask,
     * which also reads preferences and callback.
     */
    public final Map frequencies = BoolOps.newMap();
    public final SharedPreferences preferences;

    public CustomDictionaryStore(Context context) {
        // Mode 0 is the private mode, so only this app can read the file.
        preferences = context.getSharedPreferences("CustomDictionaryListener", 0);
        String string = preferences.getString("frequency_custom_dictionary", null);
        if (string != null) {
            try {
                Gson config = new Gson();
                Class cls = WordFrequency[].class;
                TypeToken lookup = TypeToken.get(WordFrequency[].class);
                StringReader stringReader = new StringReader(string);
                JsonReader jsonReader = new JsonReader(stringReader);
                Strictness strictness = Strictness.LEGACY_STRICT;
                jsonReader.setStrictness(strictness);
                // Lenient only for this read; the finally block puts back LEGACY_STRICT, which the
                // trailing-content check below then runs under.
                jsonReader.setStrictness(Strictness.LENIENT);
                Object fromJson;
                boolean isEmpty = true;
                try {
                    // The peek tells an empty document from a broken one: an EOFException before
                    // any token leaves isEmpty true and yields null, while one after the first
                    // token is a syntax error.
                    jsonReader.peek();
                    isEmpty = false;
                    fromJson = config.getAdapter(lookup).read(jsonReader);
                } catch (EOFException e) {
                    // an empty document reads as null
                    if (!isEmpty) {
                        throw new JsonSyntaxException(e);
                    }
                    fromJson = null;
                } catch (IllegalStateException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonSyntaxException(e);
                } catch (AssertionError e) {
                    // AssertionError from the adapter is rethrown through ErrorWrapper with its
                    // message prefixed.
                    throw ErrorWrapper.wrap(ComposerUtils.concatTwoToString("AssertionError (GSON 2.12.1): ", e.getMessage(), ArrayLists.newStringBuilder()), e);
                } finally {
                    jsonReader.setStrictness(strictness);
                }
                // Any token left after the array, such as a second value, rejects the whole
                // document.
                if (fromJson != null) {
                    try {
                        if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                            throw new JsonSyntaxException("JSON document was not fully consumed.");
                        }
                    } catch (MalformedJsonException e) {
                        throw new JsonSyntaxException(e);
                    } catch (IOException e) {
                        throw new JsonIOException(e);
                    }
                }
                // Maps primitive classes to their boxed forms so the cast accepts wrapper values;
                // cls is an array class here, so no branch matches and the cast only checks the
                // type.
                if (cls == Integer.TYPE) cls = Integer.class;
                else if (cls == Float.TYPE) cls = Float.class;
                else if (cls == Byte.TYPE) cls = Byte.class;
                else if (cls == Double.TYPE) cls = Double.class;
                else if (cls == Long.TYPE) cls = Long.class;
                else if (cls == Character.TYPE) cls = Character.class;
                else if (cls == Boolean.TYPE) cls = Boolean.class;
                else if (cls == Short.TYPE) cls = Short.class;
                else if (cls == Void.TYPE) cls = Void.class;
                WordFrequency[] result = (WordFrequency[]) cls.cast(fromJson);
                if (result != null) {
                    for (WordFrequency wordFrequency : result) {
                        // Duplicate words in the stored array collapse to one key, and the later
                        // entry replaces the earlier.
                        frequencies.put(wordFrequency.word, wordFrequency);
                    }
                }
                // Returning here skips the "no dictionary" log, which is otherwise reached both
                // when the key is absent and after a failed parse.
                return;
            } catch (Exception e) {
                SoftErrorReporter reporter = (SoftErrorReporter) SoftErrorReporter.instance.getValue();
                WrappedException2 error = new WrappedException2(e);
                // errorCounts is shared by every caller of the reporter, so the count is read and
                // bumped under its lock.
                synchronized (reporter) {
                    Map map = reporter.errorCounts;
                    Integer count = ArrayLists.getInteger("CustomDictionaryListener", map);
                    // each tag is reported at most five times
                    if (count == null || count < 5) {
                        BoolOps.putInteger("CustomDictionaryListener", map, count == null ? 1 : count + 1);
                        SoftErrorState state = reporter.state;
                        Logger2.logWarningMessage("SoftError", "SoftErrorReporter not initialized.");
                        // Only the first pending error is kept; later ones do not replace it.
                        if (state.pendingError == null) {
                            state.pendingError = error;
                        }
                    }
                }
                // These two log lines run on every failure, even when the count limit above has
                // been reached.
                Logger2.logFormatted("SoftError", "%s %s", "CustomDictionaryListener", "Unable to deserialize user dictionary, abandoning");
                Logger2.logThrowable("SoftError", error.toString(), error);
            }
        }
        Logger2.logInfoMessage("CustomDictionaryListener", "No dictionary found when reading from shared preferences.");
    }
}
