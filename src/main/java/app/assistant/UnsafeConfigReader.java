package app.assistant;

/** The app's MobileConfig manager as injected: reads that do not wait for the manager to be ready. */
public interface UnsafeConfigReader {
}
