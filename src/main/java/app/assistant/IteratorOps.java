package app.assistant;

import java.util.Iterator;
import java.util.Map;

public final class IteratorOps {
    private IteratorOps() {
    }

    public static Map.Entry nextEntry(Iterator iterator) {
        return (Map.Entry) iterator.next();
    }
}
