package app.assistant;

/**
 * A MobileConfig change registry: told which config keys changed, it passes them on to the
 * listeners it holds (MobileConfigChangeNotifier calls it on whichever thread runs the notice).
 */
public interface ConfigChangeListener {
    void notifyListeners(String[] changedKeys);
}
