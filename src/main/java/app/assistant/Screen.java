package app.assistant;

/**
 * The SDK's screen, which NativeScreen proxies for the native runtime (NativeScreen only keeps it).
 */
public interface Screen {
}
