/*
 * Closes a typeahead session. When the stop message arrives, onEvent finishes the logger's
 * per-session statistics from the final text and records summary events into the shared
 * Telemetry.instance. It then drains that instance's event multiset under its lock, posts one
 * InteractionReport and resets the logger. hasCorrections is the shared test for any nonzero
 * correction counter. Events recorded after the synchronized snapshot are not in this report; they
 * stay in the shared multiset until the next flush.
 */
package com.facebook.assistant.clientplatform.keyboard.logger;

import app.assistant.ArgsSerializable;
import app.assistant.ArrayLists;
import app.assistant.CommonHelpers;
import app.assistant.EventListener;
import app.assistant.EventRegistry;
import app.assistant.EventSource2;
import shared.InteractionReport;
import app.assistant.ObjectFactories;
import app.assistant.StringUtil;
import app.assistant.Telemetry;
import app.assistant.TelemetryEvent;
import shared.TelemetryTag;
import app.assistant.TextHolder2;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.LinkedHashMultiset;
import com.google.common.collect.Multiset;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

// EventListener implementation that handles the stop typeahead session log messages.
public class SmartKeyboardInteractionsLogger$StopTypeaheadSessionMessageSubscriber implements EventListener {

  /**
   * onEvent reads vocabularies, match data and report fields through logger, and the model name,
   * version, panel and activity counters through mSmartKeyboardInteractionsLogger;
   * SmartKeyboardInteractionsLogger passes itself as both, so the two see the same state.
   */
  public final SmartKeyboardInteractionsLogger logger;
  public final SmartKeyboardInteractionsLogger mSmartKeyboardInteractionsLogger;

  public SmartKeyboardInteractionsLogger$StopTypeaheadSessionMessageSubscriber(
      final SmartKeyboardInteractionsLogger logger,
      SmartKeyboardInteractionsLogger smartKeyboardInteractionsLogger) {
    this.logger = logger;
    this.mSmartKeyboardInteractionsLogger = smartKeyboardInteractionsLogger;
  }

  /**
   * Returns true as soon as any of the four correction counters is above zero, and false when all
   * are zero or negative.
   */
  public static boolean hasCorrections(SmartKeyboardInteractionsLogger mSmartKeyboardInteractionsLogger) {
    int[] counters = {mSmartKeyboardInteractionsLogger.autocorrectionCounter, mSmartKeyboardInteractionsLogger.supplementalCorrectionCounter,
        mSmartKeyboardInteractionsLogger.highConfidenceCorrectionCounter, mSmartKeyboardInteractionsLogger.totalCorrectionCounter};
    for (int counter : counters) {
      if (counter > 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void onEvent(EventSource2 source, ArgsSerializable message) {
    // A final suggestion match check before sending analytics logs
    if (!logger.typedTextHistory.isEmpty()) {
      // Adds how many entries of typedTextHistory equal currentTypedText; e.g. history [a, b, a]
      // with current text a adds 2. Doing this first lets these matches count as suggestion
      // activity in the checks below.
      logger.suggestionMatchesCounter +=
          Collections.frequency(logger.typedTextHistory, logger.currentTypedText);
    }
    String text = ((TextHolder2) message.getValue()).text;
    String[] words;
    // Without this branch, splitting "" would yield one empty word and set wordCounter to 1.
    if (text.isEmpty()) {
      words = new String[0];
    } else {
      // Splits on runs of periods, question marks, exclamation marks, commas and spaces, so "Hi,
      // you!" gives [Hi, you]; trailing delimiters add nothing, but a leading one yields an empty
      // first element that is counted.
      words = text.split("[.?!, ]+");
    }
    // Match counters and error flags are recomputed from scratch for this text, not accumulated;
    // each flag becomes 1 only while its load-error boolean is set.
    logger.personalizedWordMatchCounter = 0;
    logger.supplementalWordMatchCounter = 0;
    logger.bothVocabMatchCounter = 0;
    logger.totalMatchCounter = 0;
    logger.modelVocabErrorFlag = 0;
    logger.supplementalVocabErrorFlag = 0;
    if (logger.errorLoadingModelVocab) logger.modelVocabErrorFlag = 1;
    if (logger.errorLoadingSupplementalVocab) logger.supplementalVocabErrorFlag = 1;
    // wordCounter counts every token, duplicates included, while the set dedupes
    // case-insensitively: "Hi hi, there" gives 3 words but 2 set entries.
    logger.wordCounter = words.length;
    Set loweredCaseWords = ObjectFactories.newHashSet();

    for (String word : words) {
      loweredCaseWords.add(ArrayLists.toLowerInvariant(word));
    }
    // Each distinct word lands in at most one bucket, personalized before supplemental; a word in
    // neither set increments bothVocabMatchCounter, and only when both vocabularies are available.
    for (Object word : loweredCaseWords) {
      if (logger.hasPersonalizedVocab && logger.personalizedVocab.contains(word)) {
        ++logger.personalizedWordMatchCounter;
      } else if (logger.hasSupplementalVocab && logger.supplementalVocab.contains(word)) {
        ++logger.supplementalWordMatchCounter;
      } else if (logger.hasPersonalizedVocab && logger.hasSupplementalVocab) {
        ++logger.bothVocabMatchCounter;
      }
    }
    logger.totalMatchCounter = logger.personalizedWordMatchCounter + logger.supplementalWordMatchCounter;
    // Ratios are computed only for nonzero divisors, otherwise the previous value (0.0 after
    // reset) stays; e.g. 12 keystrokes over 3 words gives 4.0.
    if (logger.wordCounter > 0) logger.keystrokesPerWord = (float) logger.keystrokesCounter / (float) logger.wordCounter;
    if (logger.totalMatchCounter > 0) logger.keystrokesPerMatch = (float) logger.keystrokesCounter / (float) logger.totalMatchCounter;
    // With an empty model name, NO_MODEL_IDLE is recorded when no correction, suggestion, click or
    // saved-keystroke check passes; the block further down repeats the same checks and records
    // NO_MODEL_ACTIVITY in the opposite case.
    if (mSmartKeyboardInteractionsLogger.modelName.isEmpty()) {
      boolean[] activity = new boolean[4];
      activity[0] = hasCorrections(mSmartKeyboardInteractionsLogger);
      int[] suggestionCounters = {mSmartKeyboardInteractionsLogger.suggestionCounter, mSmartKeyboardInteractionsLogger.supplementalSuggestionsCounter,
          mSmartKeyboardInteractionsLogger.emptySuggestionCounter, mSmartKeyboardInteractionsLogger.suggestionMatchesCounter};
      boolean hasSuggestions = false;
      for (int counter : suggestionCounters) {
        if (counter > 0) {
          hasSuggestions = true;
          break;
        }
      }
      activity[1] = hasSuggestions;
      int[] clickCounters = {mSmartKeyboardInteractionsLogger.suggestionClicksCounter, mSmartKeyboardInteractionsLogger.supplementalClicksCounter};
      boolean hasClicks = false;
      for (int counter : clickCounters) {
        if (counter > 0) {
          hasClicks = true;
          break;
        }
      }
      activity[2] = hasClicks;
      activity[3] = StringUtil.isPositive(mSmartKeyboardInteractionsLogger.keystrokesSavedCounter);

      // Idle only when none of the activity checks passed
      boolean hasActivity = false;
      for (boolean flag : activity) {
        if (flag) {
          hasActivity = true;
          break;
        }
      }
      if (!hasActivity) {
        Telemetry.instance.record(TelemetryEvent.NO_MODEL_IDLE);
      }
    }

    if (mSmartKeyboardInteractionsLogger.modelName.isEmpty() && hasCorrections(mSmartKeyboardInteractionsLogger)) {
      Telemetry.instance.record(TelemetryEvent.NO_MODEL_CORRECTIONS);
    }

    if (mSmartKeyboardInteractionsLogger.modelName.isEmpty()) {
      boolean[] activity = new boolean[4];
      activity[0] = hasCorrections(mSmartKeyboardInteractionsLogger);
      int[] suggestionCounters = {mSmartKeyboardInteractionsLogger.suggestionCounter, mSmartKeyboardInteractionsLogger.supplementalSuggestionsCounter,
          mSmartKeyboardInteractionsLogger.emptySuggestionCounter, mSmartKeyboardInteractionsLogger.suggestionMatchesCounter};
      boolean hasSuggestions = false;
      for (int counter : suggestionCounters) {
        if (counter > 0) {
          hasSuggestions = true;
          break;
        }
      }
      activity[1] = hasSuggestions;
      int[] clickCounters = {mSmartKeyboardInteractionsLogger.suggestionClicksCounter, mSmartKeyboardInteractionsLogger.supplementalClicksCounter};
      boolean hasClicks = false;
      for (int counter : clickCounters) {
        if (counter > 0) {
          hasClicks = true;
          break;
        }
      }
      activity[2] = hasClicks;
      activity[3] = StringUtil.isPositive(mSmartKeyboardInteractionsLogger.keystrokesSavedCounter);

      for (boolean hasActivity : activity) {
        if (hasActivity) {
          Telemetry.instance.record(TelemetryEvent.NO_MODEL_ACTIVITY);
          break;
        }
      }
    }

    if (mSmartKeyboardInteractionsLogger.errorLoadingModelVocab) {
      Telemetry.instance.record(TelemetryEvent.MODEL_VOCAB_ERROR);
    }

    if (mSmartKeyboardInteractionsLogger.errorLoadingSupplementalVocab) {
      Telemetry.instance.record(TelemetryEvent.SUPPLEMENTAL_VOCAB_ERROR);
    }

    // The default version 0 also triggers this.
    if (mSmartKeyboardInteractionsLogger.modelVersion <= 0) {
      Telemetry.instance.record(TelemetryEvent.EMPTY_SUGGESTIONS);
    }

    if (mSmartKeyboardInteractionsLogger.requestPanel == null || mSmartKeyboardInteractionsLogger.requestPanel.isEmpty()) {
      Telemetry.instance.record(TelemetryEvent.MISSING_PANEL);
    }

    // Copy the recorded telemetry events into an immutable multiset and clear them
    Telemetry telemetry = Telemetry.instance;
    ImmutableMultiset metrics;
    // Holding the lock keeps the snapshot, the started reset and the clear together against other
    // code locking the same object, so no event slips in between copy and clear.
    synchronized (telemetry) {
      if (!telemetry.started) {
        telemetry.events.add(TelemetryEvent.SESSION_NOT_STARTED);
      }
      Multiset events = telemetry.events;
      // The copy keeps the events' first-seen order and skips zero counts.
      Multiset counts = LinkedHashMultiset.create(events);
      // LOGS_FLUSHED goes only into the copy, so every report carries it while the shared events
      // start the next session empty.
      counts.add(Preconditions.checkNotNull(TelemetryEvent.LOGS_FLUSHED));
      metrics = ImmutableMultiset.copyOf(counts);
      telemetry.started = false;
      events.clear();
    }

    ImmutableList.Builder errorTagsBuilder = new ImmutableList.Builder();
    // Multiset iteration yields each event once per occurrence, equal events grouped in first-seen
    // order, so an error event recorded twice appears twice in errorTags.
    Iterator metricsIterator = metrics.iterator();
    while (metricsIterator.hasNext()) {
      TelemetryEvent type = (TelemetryEvent) metricsIterator.next();
      if (type.tags().contains(TelemetryTag.ERROR_EVENT)) {
        errorTagsBuilder.add(type.name);
      }
    }
    Iterable errorTagNames = errorTagsBuilder.build();
    StringBuilder joined = ArrayLists.newStringBuilder();
    Iterator namesIterator = errorTagNames.iterator();
    // Commas go only between names, e.g. A, A, B gives "A,A,B"; with no error events errorTags is
    // empty.
    while (namesIterator.hasNext()) {
      joined.append(CommonHelpers.nextString(namesIterator));
      if (namesIterator.hasNext()) {
        joined.append(",");
      }
    }
    String errorTags = joined.toString();

    // count returns 0 for events absent from the snapshot.
    int autoCorrections = metrics.count(TelemetryEvent.CORRECTION_SUMMARY);
    int typeaheadSuggestions = metrics.count(TelemetryEvent.SUGGESTION_SUMMARY);
    int vocabMiss = metrics.count(TelemetryEvent.VOCAB_MISS) + metrics.count(TelemetryEvent.VOCAB_MISS_ALT);

    // Posting must precede reset, which zeroes the counters; the lists passed here survive because
    // reset replaces them with new instances rather than clearing them.
    EventRegistry.instance.get().post(new InteractionReport(logger.requestPanel, errorTags, logger.modelInferences, logger.loggedTerms, logger.keystrokesPerMatch, logger.keystrokesPerWord, logger.suggestionClicksCounter, logger.autocorrectionClicksCounter, logger.supplementalClicksCounter, logger.keystrokesSavedCounter, logger.suggestionCounter, logger.typeaheadCounter, logger.supplementalSuggestionsCounter, logger.emptySuggestionCounter, logger.suggestionMatchesCounter, logger.autocorrectionCounter, logger.highConfidenceCorrectionCounter, logger.supplementalCorrectionCounter, logger.totalCorrectionCounter, logger.truncatedCounter, logger.personalizedWordMatchCounter, logger.supplementalWordMatchCounter, logger.totalMatchCounter, logger.bothVocabMatchCounter, logger.wordCounter, logger.modelVocabErrorFlag, logger.supplementalVocabErrorFlag, autoCorrections, typeaheadSuggestions, vocabMiss, logger.deletedSuggestionCounter, logger.keystrokesCounter,
        logger.personalizedModel));
    SmartKeyboardInteractionsLogger.reset(logger);
  }
}
