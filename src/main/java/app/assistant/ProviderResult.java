package app.assistant;

/** A disk cache of encoded images (a file cache). */
public interface ProviderResult {
}
