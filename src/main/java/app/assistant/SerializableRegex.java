/*
 * Wraps a compiled java.util.regex Pattern and serialises it indirectly. writeReplace hands the
 * stream a SerializedRegex holding the pattern text and flags, and that object rebuilds a
 * SerializableRegex when read back. split cuts the input at each match.
 */
package app.assistant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SerializableRegex implements Serializable {
    public final Pattern nativePattern;
    public Set _options;

    public SerializableRegex(Pattern pattern) {
        this.nativePattern = pattern;
    }

    /**
     * Compiles with no flags.
     */
    public SerializableRegex(String pattern) {
        Preconditions3.checkParameterIsNotNull(pattern, 0);
        Pattern compiled = Pattern.compile(pattern);
        Preconditions3.checkExpressionValueIsNotNull(compiled);
        this.nativePattern = compiled;
    }

    public static Matcher matcherFor(CharSequence input, SerializableRegex regex) {
        Preconditions3.checkParameterIsNotNull(input, 0);
        return regex.nativePattern.matcher(input);
    }

    @Override
    public final String toString() {
        String str = this.nativePattern.toString();
        Preconditions3.checkExpressionValueIsNotNull(str);
        return str;
    }

    private final Object writeReplace() {
        String pattern = this.nativePattern.pattern();
        Preconditions3.checkExpressionValueIsNotNull(pattern);
        int flags = this.nativePattern.flags();
        return new SerializedRegex(pattern, flags);
    }

    /**
     * Unlike String.split, empty trailing pieces are kept: for "a,b," with pattern ",", the bounds
     * are (0,1), (2,3) and then (4,4) for the tail.
     */
    public final List split(CharSequence input) {
        Matcher matcher = matcherFor(input, this);

        if (!matcher.find()) {
            // With no match, the whole input comes back as the only element.
            return Preconditions3.singletonList(input.toString());
        }

        ArrayList parts = ClassRefs.newArrayListSized(10);
        int start = 0;

        do {
            int end = matcher.start();
            parts.add(HashUtils.subSequenceString(input, start, end));
            start = matcher.end();
        } while (matcher.find());

        // The tail after the last match is always added, even when it is empty.
        parts.add(HashUtils.subSequenceString(input, start, input.length()));
        return parts;
    }
}
