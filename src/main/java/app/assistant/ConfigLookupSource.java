package app.assistant;

/** Where a ConfigLookup's value is read from; AsyncWorker dispatches on its ConfigKey kind. */
public interface ConfigLookupSource {
}
