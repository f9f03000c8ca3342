package app.assistant;

/** Fixed numbers of the typeahead's scoring. */
public final class Constants {
    /**
     * The log10 score the autocorrector gives a key it drops as too different from the input: a
     * probability of one in ten billion, below any kept correction.
     */
    public static final double DEFAULT_THRESHOLD = -10.0;
    /** The weight of the language model when nothing sets another. */
    public static final double DEFAULT_WEIGHT = 1.0;

    private Constants() {
    }
}
