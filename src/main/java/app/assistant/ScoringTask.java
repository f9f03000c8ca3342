/*
 * Runs once per TextChangedEvent. It asks the provider's predictor for a float score array, maps
 * each candidate word to its vocabulary index, and copies the score at that index into a double
 * array that lines up with message.words. The result is posted as a ScoresResult on the provider's
 * event registry. An empty array is posted when there is no vocab loader or the predictor returns
 * null. Nothing is posted when canScore fails or the text is blank. The disable flag lives on the
 * shared provider, so one failure stops scoring for every later task built on that provider.
 */
package app.assistant;

import com.facebook.assistant.clientplatform.keyboard.modeltypeahead.ByteLMWordTypeaheadProvider;
import com.facebook.assistant.clientplatform.keyboard.modeltypeahead.VocabLoader;

/**
 * Scores the candidate words of a text change against the model and posts the scores.
 * Scoring is disabled after the first failure.
 */
public final class ScoringTask implements Runnable {
    public final CallbackAdapter providerHolder;
    public final ArgsSerializable messageSource;

    public ScoringTask(final ArgsSerializable messageSource, final CallbackAdapter providerHolder) {
        this.providerHolder = providerHolder;
        this.messageSource = messageSource;
    }

    @Override
    public final void run() {
        // The cast sits outside the try, so a target that is not a ByteLMWordTypeaheadProvider
        // throws out of run instead of disabling scoring.
        final ByteLMWordTypeaheadProvider providerObj = (ByteLMWordTypeaheadProvider) this.providerHolder.target;
        if (!providerObj.scoringDisabled) {
            try {
                final TextChangedEvent message = (TextChangedEvent) this.messageSource.getSelf();
                final String text = message.text;
                final String previousText = message.previousText;
                final String[] words = message.words;
                // trim().isEmpty() rejects whitespace-only text such as "   ", so no ScoresResult
                // is posted for it.
                if (ByteLMWordTypeaheadProvider.canScore(providerObj) && text != null && !text.isEmpty() && !text.trim().isEmpty()) {
                    final double[] scores;
                    final QueryContext queryContext = new QueryContext(text, previousText, null, true);
                    final VocabLoader vocabLoader = providerObj.vocabLoader;
                    // Without a vocab loader no word can be mapped, so an empty array is posted
                    // and listeners still get a reply.
                    if (vocabLoader == null) {
                        scores = new double[0];
                    }
                    else {
                        final float[] floatScores = providerObj.predictorState.predict(queryContext);
                        if (floatScores == null) {
                            scores = new double[0];
                        }
                        else {
                            // scores[i] belongs to words[i]. A null, unknown or unmapped word
                            // keeps Java's default 0.0, so 0.0 also means no score. A null words
                            // array throws here and lands in the catch, which disables scoring.
                            scores = new double[words.length];
                            for (int i = 0; i < words.length; ++i) {
                                final String word = words[i];
                                if (word != null) {
                                    // ensureLoaded runs before each read of vocabMap and of
                                    // vocabIndex, so both reads see the loaded vocabulary.
                                    VocabLoader.ensureLoaded(vocabLoader);
                                    if (vocabLoader.vocabMap.containsKey(word)) {
                                        VocabLoader.ensureLoaded(vocabLoader);
                                        final Integer vocabIndex = ValueHelpers.getInteger(word, vocabLoader.vocabIndex);
                                        if (vocabIndex != null) {
                                            final int index = vocabIndex;
                                            // Guards against an index outside the model output.
                                            // With 4 floats, index 4 or -1 leaves scores[i] at
                                            // 0.0.
                                            if (index >= 0 && index < floatScores.length) {
                                                scores[i] = floatScores[index];
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // This is also reached in both empty-array cases.
                    providerObj.eventRegistry.post(new ScoresResult(scores));
                }
            }
            catch (Exception e) {
                // Any exception, including a failed cast of the message or a predictor error, is
                // logged with the provider's error context. The flag set below then makes every
                // later run return at once.
                LoggerHolder2.logger
                        .logError("Assistant crashed while getting typeahead scores.",
                                ByteLMWordTypeaheadProvider.errorContext(providerObj, e));
                providerObj.scoringDisabled = true;
            }
        }
    }
}
