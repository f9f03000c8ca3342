package app.assistant;

/**
 * A typeahead suggestion: its text, its score and where it came from. Candidates order by score,
 * so a bounded priority queue keeps the best ones.
 */
public final class Candidate implements Comparable<Candidate> {
    public final CandidateSource source;
    public final String text;
    public final float score;

    public Candidate(CandidateSource source, String text, float score) {
        this.source = source;
        this.text = text;
        this.score = score;
    }

    /** A word scored by the language model. */
    public Candidate(String text, float score) {
        this(CandidateSource.MODEL, text, score);
    }

    @Override
    public int compareTo(Candidate other) {
        return Float.compare(score, other.score);
    }

    @Override
    public String toString() {
        return text + "(" + score + ", " + source + ")";
    }
}
