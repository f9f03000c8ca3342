package app.assistant;

/** What a ResponseConverter converts. */
public interface ConversionInput {
}
