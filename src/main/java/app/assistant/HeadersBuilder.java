package app.assistant;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects header lines in order, each as a name followed by its value in namesAndValues. Names
 * and values are checked as they are added: a name must be non-empty, and neither may hold
 * control characters (other than a tab in a value) or non-ASCII characters.
 */
public final class HeadersBuilder {
    public final List<String> namesAndValues = new ArrayList<>(20);

    /** Adds a header line; an existing line of the same name stays. */
    public HeadersBuilder add(String name, String value) {
        checkName(name);
        checkValue(value, name);
        namesAndValues.add(name);
        namesAndValues.add(value.trim());
        return this;
    }

    /** Removes every line of this name (case-insensitive). */
    public HeadersBuilder removeAll(String name) {
        for (int i = 0; i < namesAndValues.size(); i += 2) {
            if (name.equalsIgnoreCase(namesAndValues.get(i))) {
                namesAndValues.remove(i);
                namesAndValues.remove(i);
                i -= 2;
            }
        }
        return this;
    }

    /** Replaces every line of this name by one with this value. */
    public HeadersBuilder set(String name, String value) {
        checkName(name);
        checkValue(value, name);
        removeAll(name);
        namesAndValues.add(name);
        namesAndValues.add(value.trim());
        return this;
    }

    /** The last value added under this name (case-insensitive), or null. */
    public String get(String name) {
        for (int i = namesAndValues.size() - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues.get(i))) {
                return namesAndValues.get(i + 1);
            }
        }
        return null;
    }

    public HeaderSet build() {
        return new HeaderSet(this);
    }

    static void checkName(String name) {
        if (name == null) {
            throw new NullPointerException("name == null");
        }
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c <= ' ' || c >= 0x7f) {
                throw new IllegalArgumentException(String.format("Unexpected char %#04x at %d in header name: %s", (int) c, i, name));
            }
        }
    }

    static void checkValue(String value, String name) {
        if (value == null) {
            throw new NullPointerException("value for name " + name + " == null");
        }
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c <= 0x1f && c != '\t') || c >= 0x7f) {
                throw new IllegalArgumentException(String.format("Unexpected char %#04x at %d in %s value: %s", (int) c, i, name, value));
            }
        }
    }
}
