package app.assistant;

import java.util.Iterator;
import java.util.Map;

/** Reading map entries and entry indexes handed over as objects. */
public final class EntryUtils {
    private EntryUtils() {
    }

    public static Map.Entry nextEntry(Iterator iterator) {
        return MiscUtils.nextEntry(iterator);
    }

    public static int toInt(Object value) {
        return MiscUtils.toInt(value);
    }
}
