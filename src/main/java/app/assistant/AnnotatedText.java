package app.assistant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Text with annotations over ranges of it: styles, links, tags (Compose's AnnotatedString). As a
 * CharSequence it is its plain text.
 */
public final class AnnotatedText implements CharSequence {
    public final String text;
    /** The annotations, as {@link Range} items, in the order they were added. */
    public final List annotations;

    public AnnotatedText(String text, List annotations) {
        this.text = text;
        this.annotations = annotations != null ? annotations : Collections.emptyList();
    }

    public AnnotatedText(String text) {
        this(text, Collections.emptyList());
    }

    public String getText() {
        return text;
    }

    public List getAnnotations() {
        return annotations;
    }

    /** The ranges whose tag is tag and that intersect [start, end). */
    public List<Range> getAnnotations(String tag, int start, int end) {
        List<Range> found = new ArrayList<>();
        for (Object item : annotations) {
            if (item instanceof Range) {
                Range range = (Range) item;
                if (range.tag.equals(tag) && intersects(start, end, range.start, range.end)) {
                    found.add(range);
                }
            }
        }
        return found;
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    /** The text between start and end with the annotations that overlap it, clipped and shifted. */
    @Override
    public AnnotatedText subSequence(int start, int end) {
        if (start > end) {
            throw new IllegalArgumentException("start (" + start + ") should be less or equal to end (" + end + ")");
        }
        if (start == 0 && end == text.length()) {
            return this;
        }
        String sub = text.substring(start, end);
        List<Range> ranges = new ArrayList<>();
        for (Object item : annotations) {
            if (item instanceof Range) {
                Range range = (Range) item;
                if (intersects(start, end, range.start, range.end)) {
                    ranges.add(new Range(range.item,
                            Math.max(start, range.start) - start,
                            Math.min(end, range.end) - start, range.tag));
                }
            }
        }
        return new AnnotatedText(sub, ranges);
    }

    /** This text followed by other; other's annotations are shifted past this text. */
    public AnnotatedText plus(AnnotatedText other) {
        List<Object> merged = new ArrayList<>(annotations);
        int shift = text.length();
        for (Object item : other.annotations) {
            if (item instanceof Range) {
                Range range = (Range) item;
                merged.add(new Range(range.item, range.start + shift, range.end + shift, range.tag));
            } else {
                merged.add(item);
            }
        }
        return new AnnotatedText(text + other.text, merged);
    }

    /** True when the ranges overlap or one contains the other (a collapsed range included). */
    private static boolean intersects(int lStart, int lEnd, int rStart, int rEnd) {
        return Math.max(lStart, rStart) < Math.min(lEnd, rEnd)
                || contains(lStart, lEnd, rStart, rEnd) || contains(rStart, rEnd, lStart, lEnd);
    }

    private static boolean contains(int baseStart, int baseEnd, int targetStart, int targetEnd) {
        return baseStart <= targetStart && targetEnd <= baseEnd
                && (baseEnd != targetEnd || (targetStart == targetEnd) == (baseStart == baseEnd));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnnotatedText)) {
            return false;
        }
        AnnotatedText that = (AnnotatedText) other;
        return text.equals(that.text) && annotations.equals(that.annotations);
    }

    @Override
    public int hashCode() {
        return 31 * text.hashCode() + annotations.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }

    /** An annotation item over [start, end) of the text, with a tag (empty for styles). */
    public static final class Range {
        public final Object item;
        public final int start;
        public final int end;
        public final String tag;

        public Range(Object item, int start, int end, String tag) {
            if (start > end) {
                throw new IllegalArgumentException("Reversed range is not supported");
            }
            this.item = item;
            this.start = start;
            this.end = end;
            this.tag = tag;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Range)) {
                return false;
            }
            Range that = (Range) other;
            return start == that.start && end == that.end && Objects.equals(item, that.item) && tag.equals(that.tag);
        }

        @Override
        public int hashCode() {
            return Objects.hash(item, start, end, tag);
        }

        @Override
        public String toString() {
            return "Range(item=" + item + ", start=" + start + ", end=" + end + ", tag=" + tag + ")";
        }
    }
}
