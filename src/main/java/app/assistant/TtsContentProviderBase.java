package app.assistant;

/**
 * The base that BaseTask2 extends; nothing in the app calls a member of either, so it declares none.
 */
public abstract class TtsContentProviderBase {
}
