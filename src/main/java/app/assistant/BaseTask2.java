/*
 * Abstract subclass of TtsContentProviderBase that adds no members of its own.
 */
package app.assistant;

public abstract class BaseTask2 extends TtsContentProviderBase {
}
