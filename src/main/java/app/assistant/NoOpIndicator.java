/*
 * Shared stateless IndicatorContent whose two constructors do nothing; Instance is the shared
 * value.
 */
package app.assistant;

public final class NoOpIndicator implements IndicatorContent {
    public static final NoOpIndicator Instance = new NoOpIndicator(0);

    public NoOpIndicator() {}

    public NoOpIndicator(int i) {}
}
