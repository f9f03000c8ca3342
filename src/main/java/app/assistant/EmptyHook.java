package app.assistant;

/** The experience-level hook of the assistant client: this build reports no experience level (""). */
public final class EmptyHook {
    public String value() {
        return "";
    }
}
