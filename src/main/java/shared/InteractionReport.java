package shared;

import java.util.List;

import app.assistant.ArgsSerializable;

/**
 * The smart keyboard's report of one typing session, posted when the session stops: the panel, the
 * error tags (comma-separated), the model inference times, the logged terms, the ratios and every
 * session counter, and whether the personalized model was used.
 */
public final class InteractionReport implements ArgsSerializable {
    public final String requestPanel;
    public final String errorTags;
    public final List modelInferences;
    public final List loggedTerms;
    public final float keystrokesPerMatch;
    public final float keystrokesPerWord;
    public final int[] counters;
    public final boolean personalizedModel;

    /**
     * The int arguments in order: suggestion clicks, autocorrection clicks, supplemental clicks,
     * keystrokes saved, suggestions, typeaheads, supplemental suggestions, empty suggestions,
     * suggestion matches, autocorrections, high-confidence corrections, supplemental corrections,
     * total corrections, truncations, personalized word matches, supplemental word matches, total
     * matches, words in neither vocabulary, words, model vocab error flag, supplemental vocab error
     * flag, correction summaries, suggestion summaries, vocabulary misses, deleted suggestions and
     * keystrokes.
     */
    public InteractionReport(String requestPanel, String errorTags, List modelInferences, List loggedTerms,
            float keystrokesPerMatch, float keystrokesPerWord, int suggestionClicks, int autocorrectionClicks,
            int supplementalClicks, int keystrokesSaved, int suggestions, int typeaheads, int supplementalSuggestions,
            int emptySuggestions, int suggestionMatches, int autocorrections, int highConfidenceCorrections,
            int supplementalCorrections, int totalCorrections, int truncations, int personalizedWordMatches,
            int supplementalWordMatches, int totalMatches, int unmatchedWords, int words, int modelVocabError,
            int supplementalVocabError, int correctionSummaries, int suggestionSummaries, int vocabMisses,
            int deletedSuggestions, int keystrokes, boolean personalizedModel) {
        this.requestPanel = requestPanel;
        this.errorTags = errorTags;
        this.modelInferences = modelInferences;
        this.loggedTerms = loggedTerms;
        this.keystrokesPerMatch = keystrokesPerMatch;
        this.keystrokesPerWord = keystrokesPerWord;
        this.counters = new int[] {suggestionClicks, autocorrectionClicks, supplementalClicks, keystrokesSaved,
                suggestions, typeaheads, supplementalSuggestions, emptySuggestions, suggestionMatches, autocorrections,
                highConfidenceCorrections, supplementalCorrections, totalCorrections, truncations,
                personalizedWordMatches, supplementalWordMatches, totalMatches, unmatchedWords, words, modelVocabError,
                supplementalVocabError, correctionSummaries, suggestionSummaries, vocabMisses, deletedSuggestions,
                keystrokes};
        this.personalizedModel = personalizedModel;
    }
}
