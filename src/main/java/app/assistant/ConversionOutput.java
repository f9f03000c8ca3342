package app.assistant;

/** What a ResponseConverter returns. */
public interface ConversionOutput {
}
