package app.assistant;

/**
 * The durations, in milliseconds, of a response source's press feedback: {@link #value} when the
 * shadow grows (pressing), {@link #weight} when it shrinks back.
 */
public final class TextSize {
    public static final TextSize NORMAL = new TextSize(100, 150);
    public static final TextSize LARGE = new TextSize(150, 250);

    public final Number value;
    public final Number weight;

    public TextSize(Number value, Number weight) {
        this.value = value;
        this.weight = weight;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextSize && value.equals(((TextSize) other).value) && weight.equals(((TextSize) other).weight);
    }

    @Override
    public int hashCode() {
        return value.hashCode() * 31 + weight.hashCode();
    }
}
