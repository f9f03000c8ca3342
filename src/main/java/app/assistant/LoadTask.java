package app.assistant;

import com.facebook.assistant.clientplatform.keyboard.supplementalsuggestionprovider.SupplementalDictionarySuggestionProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads a supplemental dictionary (kind 4, the only kind): its word list, one word per line, is the
 * app asset (or file) named by the provider's dictionary name. The words go into the provider and
 * are the task's result; a list that can't be read fails the task and leaves the provider not loaded.
 */
public final class LoadTask implements Callable<List> {
    public final SupplementalDictionarySuggestionProvider provider;
    public final int kind;

    public LoadTask(SupplementalDictionarySuggestionProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public List call() throws IOException {
        String name = provider.dictionaryName;
        InputStream in;
        try {
            if (provider.appContext == null) {
                throw new IOException("no context to read assets with");
            }
            in = provider.appContext.getAssets().open(name);
        } catch (IOException e) {
            File file = new File(name);
            if (!file.isFile()) {
                provider.started = false;
                throw new IOException("supplemental dictionary not found: " + name, e);
            }
            in = new FileInputStream(file);
        }
        List words = new ArrayList();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    words.add(line.trim());
                }
            }
        }
        provider.loadWords(words);
        return words;
    }
}
