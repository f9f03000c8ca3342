package app.assistant;

import java.util.HashMap;

/** Builds the letter counts of an autocorrector key, as the typo model compares them. */
public final class KeyMapBuilder {
    private KeyMapBuilder() {
    }

    public static HashMap build(String key) {
        return MapConverter.toMap(key);
    }
}
