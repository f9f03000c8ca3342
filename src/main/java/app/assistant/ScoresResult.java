package app.assistant;

/** The model scores of the words of a TextChangedEvent, by position (0.0 for a word it can't score). */
public final class ScoresResult implements ArgsSerializable {
    public final double[] candidateScores;

    public ScoresResult(double[] candidateScores) {
        this.candidateScores = candidateScores;
    }
}
