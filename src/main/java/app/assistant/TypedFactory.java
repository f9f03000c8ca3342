package app.assistant;

import java.util.Map;

/** Makes values of one type: the type, the entries it starts with, and the function that makes one. */
public final class TypedFactory {
    public final Class type;
    public final Map entries;
    public final Object creator;

    public TypedFactory(Class type, Map entries, Object creator) {
        this.type = type;
        this.entries = entries;
        this.creator = creator;
    }

    public static TypedFactory create(Class type, Map entries, Object creator) {
        return new TypedFactory(type, entries, creator);
    }
}
