package app.assistant;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds an annotated text (Compose's AnnotatedString.Builder): text is appended to {@link #text};
 * an annotation is pushed on {@link #stack} (and kept in {@link #ranges}) at the current length and
 * closed at the length when it is popped ({@link #truncateStack}).
 */
public final class AnnotatedBuilder {
    public final StringBuilder text;
    public final List<SpanRange> stack = new ArrayList<>();
    public final List<SpanRange> ranges = new ArrayList<>();

    public AnnotatedBuilder(int capacity) {
        this.text = new StringBuilder(capacity);
    }

    public AnnotatedBuilder append(String value) {
        text.append(value);
        return this;
    }

    /** Closes the annotations pushed from index on, at the current length. */
    public void truncateStack(int index) {
        if (index >= stack.size()) {
            throw new IllegalStateException(index + " should be less than " + stack.size());
        }
        while (stack.size() - 1 >= index) {
            SpanRange range = stack.remove(stack.size() - 1);
            range.end = text.length();
        }
    }

    public AnnotatedText build() {
        List<AnnotatedText.Range> annotations = new ArrayList<>();
        for (SpanRange range : ranges) {
            annotations.add(range.toRange(text.length()));
        }
        return new AnnotatedText(text.toString(), annotations);
    }
}
