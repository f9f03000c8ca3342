package app.assistant;

/**
 * Picks the translator of an app-function schema; the generated TranslatorSelectorImpl is loaded
 * when the app has one (ProviderSwitch 0), else TranslatorFactory, which has none.
 */
public interface TranslatorSelector {
}
