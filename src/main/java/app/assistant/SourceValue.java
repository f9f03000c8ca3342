package app.assistant;

/** Copies between streams through pooled buffers. */
public interface SourceValue {
}
