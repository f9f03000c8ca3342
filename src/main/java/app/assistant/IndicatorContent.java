package app.assistant;

/** What a component shows as its indicator; {@link NoOpIndicator} shows none. */
public interface IndicatorContent {
}
