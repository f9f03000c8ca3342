package app.assistant;

/** Log tags made from class names. */
public final class LogTags {
    /** Android log tags are at most 23 characters long. */
    public static final int MAX_LENGTH = 23;

    private LogTags() {
    }

    /** name as a log tag: cut to {@link #MAX_LENGTH} characters. */
    public static String tagFor(String name) {
        return name.length() <= MAX_LENGTH ? name : name.substring(0, MAX_LENGTH);
    }
}
