/*
 * The serialised form of SerializableRegex: only the pattern text and flags are written, and
 * readResolve compiles them again so readers get a SerializableRegex.
 */
package app.assistant;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class SerializedRegex implements Serializable {
    public final String pattern;
    public final int flags;
    public static final long serialVersionUID = 0;

    public SerializedRegex(String pattern, int flags) {
        this.pattern = pattern;
        this.flags = flags;
    }

    private final Object readResolve() {
        Pattern pattern = Pattern.compile(this.pattern, this.flags);
        Preconditions3.checkExpressionValueIsNotNull(pattern);
        return new SerializableRegex(pattern);
    }
}
