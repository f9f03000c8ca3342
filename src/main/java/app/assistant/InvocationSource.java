package app.assistant;

/**
 * What started an assistant interaction (a gesture, the wake word, a menu, the NUX...). Each
 * subclass is one kind of source; most are single instances compared by identity, UnknownSource
 * carries the raw source name. toString gives the source's name for logs.
 */
public abstract class InvocationSource {
    protected InvocationSource() {
    }
}
