/*
 * Immutable holder for the view type a DiffingAdapter is configured with.
 */
package app.assistant;

public final class AdapterConfig {
    public final int viewType;

    public AdapterConfig(int viewType) {
        this.viewType = viewType;
    }
}
