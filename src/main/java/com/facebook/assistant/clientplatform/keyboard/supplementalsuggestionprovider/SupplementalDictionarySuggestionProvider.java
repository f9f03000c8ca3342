/*
 * Keeps a word list together with a lower-case SuggestionIndex built from it. Both constructors
 * start with an empty index and list and with loaded and started false, and the no-argument one
 * also leaves appContext and the executor null. loadWords fills the index first, then swaps in the
 * list and sets loaded.
 */
package com.facebook.assistant.clientplatform.keyboard.supplementalsuggestionprovider;

import app.assistant.CaseMode;
import app.assistant.SuggestionIndex;
import app.assistant.ValueHelpers;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.List;

public final class SupplementalDictionarySuggestionProvider {
  public final Context appContext;
  public List suggestions;
  public SuggestionIndex dictionary;
  public boolean loaded;
  public boolean started;
  public final String dictionaryName;
  public final ListeningExecutorService supplementalDictionary;
  public ListenableFuture pendingFuture;

  public SupplementalDictionarySuggestionProvider() {
      super();
      this.loaded = false;
      this.started = false;
      this.dictionaryName = "";
      this.appContext = null;
      this.supplementalDictionary = null;
      CaseMode lowerCase = CaseMode.LOWER_CASE;
      SuggestionIndex trie = new SuggestionIndex(lowerCase);
      this.dictionary = trie;
      this.suggestions = ValueHelpers.newArrayList();
  }

  public SupplementalDictionarySuggestionProvider(Context appContext, ListeningExecutorService supplementalDictionary, String dictionaryName) {
      super();
      this.dictionaryName = dictionaryName;
      this.appContext = appContext;
      this.supplementalDictionary = supplementalDictionary;
      this.loaded = false;
      this.started = false;
      CaseMode lowerCase = CaseMode.LOWER_CASE;
      SuggestionIndex trie = new SuggestionIndex(lowerCase);
      this.dictionary = trie;
      this.suggestions = ValueHelpers.newArrayList();
  }

  /**
   * Each word is added lowercased with its position in words as its value, and words itself then
   * becomes suggestions, so the value stored with a word is its position in suggestions. An empty
   * list leaves the index unchanged but still sets loaded to true.
   */
  public final void loadWords(List words) {
      int i = 0;
      while (i < words.size()) {
          String word = ValueHelpers.stringAt(words, i);
          this.dictionary.addWord(ValueHelpers.toLowerInvariant(word), i);
          i++;
      }
      this.suggestions = words;
      this.loaded = true;
  }
}
