package app.assistant;

/** Text a TextResolver has resolved, ready to be laid out; callers only pass it on. */
public interface ResolvedText {
}
