package app.assistant;

/** A function of no arguments (Kotlin's Function0) as some callers type it: FloatSupplier's kind. */
public interface NullaryAction extends FloatSupplier {
}
