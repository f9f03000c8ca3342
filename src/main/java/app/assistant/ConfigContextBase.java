package app.assistant;

/**
 * The source side of an unsafe MobileConfig context: what MobileConfigWrapper keeps as its source
 * when it wraps an UnsafeConfigContext.
 */
public interface ConfigContextBase {
}
