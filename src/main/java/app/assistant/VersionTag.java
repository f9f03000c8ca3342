/*
 * Immutable record of a major number, a minor number and a tag string.
 */
package app.assistant;

public final class VersionTag {
    public final int major;
    public final int minor;
    public final String tag;


    public VersionTag(final int major, final int minor, final String tag) {
        this.major = major;
        this.minor = minor;
        this.tag = tag;
    }
}
