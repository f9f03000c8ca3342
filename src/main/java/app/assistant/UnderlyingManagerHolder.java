package app.assistant;

/** A MobileConfig manager that delegates to another one. */
public interface UnderlyingManagerHolder {
    ConfigManagerBase getUnderlying();
}
