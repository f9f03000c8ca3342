/*
 * Stateless tag with a shared INSTANCE built through the int constructor.
 */
package app.assistant;

public final class EmptyTag {
    public static final EmptyTag INSTANCE = new EmptyTag(0);

    public EmptyTag() {
    }

    public EmptyTag(int i) {
    }
}
