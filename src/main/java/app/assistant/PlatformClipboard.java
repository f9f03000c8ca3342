package app.assistant;

/** The platform clipboard as the UI holds it (ClipboardHelper wraps the system ClipboardManager). */
public interface PlatformClipboard {
}
