package app.assistant;

/** The typo model's extra weights: a swap of neighbours (weightD), an untyped rest of the word (weightE), and weightF. */
public final class ModelStats {
    public double weightD;
    public double weightE;
    public double weightF;
}
