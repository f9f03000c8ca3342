package app.assistant;

/** A run of text, from offset left to offset right. */
public final class TextSegment {
    public final int left;
    public final int right;

    public TextSegment(int left, int right) {
        this.left = left;
        this.right = right;
    }
}
