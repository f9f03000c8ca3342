/*
 * Holds the per-session state of the smart keyboard: vocabularies, typed text history and the
 * counters that the stop-session subscriber turns into an InteractionReport. Each session event
 * has its own EventListener field, and the stop listener reads these fields, posts the report and
 * then calls reset.
 */
package com.facebook.assistant.clientplatform.keyboard.logger;

import app.assistant.ArrayLists;
import app.assistant.EventListener;
import app.assistant.ObjectFactories;
import app.assistant.CallbackAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Fields are public so the stop subscriber reads and writes them directly; the getters expose a
 * subset of the same values.
 */
public class SmartKeyboardInteractionsLogger {
  public String modelName = "";
  /**
   * The default 0 makes the stop subscriber record EMPTY_SUGGESTIONS, and an empty modelName
   * selects its no-model checks.
   */
  public int modelVersion;
  public String requestPanel = "";

  /**
   * Returns the logger to its session-start state in place. Collections are replaced with new
   * instances, so a report already holding the old ones keeps its contents. currentTypedText, both
   * vocabularies, their has flags and the load-error booleans are left untouched and carry over
   * into the next session.
   */
  public static void reset(SmartKeyboardInteractionsLogger logger) {
    logger.modelName = "";
    logger.requestPanel = "";
    logger.modelVersion = 0;
    logger.personalizedModel = false;
    logger.suggestionCounter = 0;
    logger.typeaheadCounter = 0;
    logger.emptySuggestionCounter = 0;
    logger.suggestionClicksCounter = 0;
    logger.autocorrectionClicksCounter = 0;
    logger.keystrokesSavedCounter = 0;
    logger.loggedTerms = new LinkedList();
    logger.suggestionMatchesCounter = 0;
    logger.supplementalSuggestionsCounter = 0;
    logger.supplementalClicksCounter = 0;
    logger.typedTextHistory = ArrayLists.newArrayList();
    logger.suggestionHistory = ArrayLists.newArrayList();
    logger.modelInferences = ArrayLists.newArrayList();
    logger.suggestionFlags = new boolean[0];
    logger.sessionActive = false;
    logger.autocorrectionCounter = 0;
    logger.highConfidenceCorrectionCounter = 0;
    logger.supplementalCorrectionCounter = 0;
    logger.totalCorrectionCounter = 0;
    logger.personalizedWordMatchCounter = 0;
    logger.supplementalWordMatchCounter = 0;
    logger.totalMatchCounter = 0;
    logger.bothVocabMatchCounter = 0;
    logger.wordCounter = 0;
    logger.modelVocabErrorFlag = 0;
    logger.supplementalVocabErrorFlag = 0;
    logger.truncatedCounter = 0;
    logger.deletedSuggestionCounter = 0;
    logger.keystrokesCounter = 0;
    logger.keystrokesPerMatch = 0.0f;
    logger.keystrokesPerWord = 0.0f;
    logger.seenWords = ObjectFactories.newHashSet();
    logger.primaryClickCounter = 0;
    logger.otherClickCounter = 0;
    logger.clickPositionSum = 0;
    logger.clickPositionRatios = ArrayLists.newArrayList();
    logger.autocorrectAcceptedCounter = 0;
    logger.autocorrectRevertedCounter = 0;
    logger.typedMatchCounter = 0;
    logger.supplementalMatchCounter = 0;
  }

  /**
   * loggedTerms and modelInferences are passed to the report by reference; typedTextHistory is
   * what the stop subscriber scans for currentTypedText.
   */
  public List loggedTerms = new LinkedList();
  public ArrayList typedTextHistory = ArrayLists.newArrayList();
  public ArrayList suggestionHistory = ArrayLists.newArrayList();
  public ArrayList modelInferences = ArrayLists.newArrayList();
  public boolean[] suggestionFlags = new boolean[0];
  public String currentTypedText = "";

  /**
   * The stop subscriber looks these up with lowercased words, and only when the matching has flag
   * is true.
   */
  public Set personalizedVocab = ObjectFactories.newHashSet();
  public Set supplementalVocab = ObjectFactories.newHashSet();
  public boolean hasPersonalizedVocab = false;
  public boolean hasSupplementalVocab = false;
  /**
   * Reset never clears these; at each stop they set the 0/1 vocab error flags and record the vocab
   * error events.
   */
  public boolean errorLoadingModelVocab = false;
  public boolean errorLoadingSupplementalVocab = false;
  public boolean personalizedModel = false;

  public Set seenWords = ObjectFactories.newHashSet();
  public boolean sessionActive;
  public int suggestionCounter;
  public int typeaheadCounter;
  public int emptySuggestionCounter;
  public int suggestionClicksCounter;
  public int autocorrectionClicksCounter;
  public int keystrokesSavedCounter;
  public int supplementalClicksCounter;
  public int suggestionMatchesCounter;
  public int supplementalSuggestionsCounter;
  public int autocorrectionCounter;
  public int highConfidenceCorrectionCounter;
  public int supplementalCorrectionCounter;
  public int totalCorrectionCounter;
  public int personalizedWordMatchCounter;
  public int supplementalWordMatchCounter;
  public int totalMatchCounter;
  public int bothVocabMatchCounter;
  public int wordCounter;
  /**
   * Only ever 0 or 1, recomputed at each stop from the load-error booleans.
   */
  public int modelVocabErrorFlag;
  public int supplementalVocabErrorFlag;
  public int truncatedCounter;
  public int deletedSuggestionCounter;
  public int keystrokesCounter;
  /**
   * These stay 0.0 when the word or match count at stop is 0.
   */
  public float keystrokesPerMatch;
  public float keystrokesPerWord;
  /** Clicks on the first and on the other suggestions, their positions and position ratios. */
  public int primaryClickCounter;
  public int otherClickCounter;
  public int clickPositionSum;
  public ArrayList clickPositionRatios = ArrayLists.newArrayList();
  public int autocorrectAcceptedCounter;
  public int autocorrectRevertedCounter;
  /** Typed words that had been suggested, and of those the ones from the supplemental dictionary. */
  public int typedMatchCounter;
  public int supplementalMatchCounter;

  public String getModelName() {
    return modelName;
  }

  public int getModelVersion() {
    return modelVersion;
  }

  public String getRequestPanel() {
    return requestPanel;
  }

  public int getSuggestionCounter() {
    return suggestionCounter;
  }

  public int getEmptySuggestionCounter() {
    return emptySuggestionCounter;
  }

  public int getSuggestionClicksCounter() {
    return suggestionClicksCounter;
  }

  public int getKeystrokesSavedCounter() {
    return keystrokesSavedCounter;
  }

  public int getSuggestionMatchesCounter() {
    return suggestionMatchesCounter;
  }

  public int getSupplementalSuggestionsCounter() {
    return supplementalSuggestionsCounter;
  }

  public int getSupplementalClicksCounter() {
    return supplementalClicksCounter;
  }

  public int getHighConfidenceCorrectionCounter() {
    return highConfidenceCorrectionCounter;
  }

  public int getTotalCorrectionCounter() {
    return totalCorrectionCounter;
  }

  public boolean isPersonalizedModel() {
    return personalizedModel;
  }

  public boolean isErrorLoadingModelVocab() {
    return errorLoadingModelVocab;
  }

  public boolean isErrorLoadingSupplementalVocab() {
    return errorLoadingSupplementalVocab;
  }


  /**
   * Each of these listeners is a CallbackAdapter given this logger and a distinct integer from 2
   * to 8.
   */
  public EventListener mStartTypeaheadSession =
      new CallbackAdapter(this, 2);

  public EventListener mTypeaheadSuggestion =
      new CallbackAdapter(this, 3);

  public EventListener mTextForTypeAhead =
      new CallbackAdapter(this, 4);

  public EventListener mModelInference =
      new CallbackAdapter(this, 5);

  public EventListener mSuggestionClicked =
      new CallbackAdapter(this, 6);

  public EventListener mAutocorrectionClicked =
      new CallbackAdapter(this, 7);

  public EventListener mAutocorrectionDeleted =
      new CallbackAdapter(this, 8);

  /**
   * This listener alone calls reset, after it has posted the report built from this logger's
   * state.
   */
  public EventListener mStopTypeaheadSession =
      new SmartKeyboardInteractionsLogger$StopTypeaheadSessionMessageSubscriber(this, this);
}
