package app.assistant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An immutable list of header lines. namesAndValues holds each line as two entries, its name and
 * then its value, so it is twice as long as the number of lines. Names compare case-insensitively.
 */
public final class HeaderSet {
    public final String[] namesAndValues;

    public HeaderSet(HeadersBuilder builder) {
        this.namesAndValues = builder.namesAndValues.toArray(new String[0]);
    }

    /** A builder that starts with this set's lines, to add to or change them. */
    public static HeadersBuilder copyHeaders(HeaderSet headers) {
        HeadersBuilder builder = new HeadersBuilder();
        Collections.addAll(builder.namesAndValues, headers.namesAndValues);
        return builder;
    }

    public HeadersBuilder newBuilder() {
        return copyHeaders(this);
    }

    /** The number of lines. */
    public int size() {
        return namesAndValues.length / 2;
    }

    public String name(int index) {
        return namesAndValues[index * 2];
    }

    public String value(int index) {
        return namesAndValues[index * 2 + 1];
    }

    /** The value of the last line of this name, or null. */
    public String get(String name) {
        for (int i = namesAndValues.length - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues[i])) {
                return namesAndValues[i + 1];
            }
        }
        return null;
    }

    /** The values of all lines of this name, in order. */
    public List<String> values(String name) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            if (name.equalsIgnoreCase(namesAndValues[i])) {
                result.add(namesAndValues[i + 1]);
            }
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            result.append(namesAndValues[i]).append(": ").append(namesAndValues[i + 1]).append('\n');
        }
        return result.toString();
    }
}
