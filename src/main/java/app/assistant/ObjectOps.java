package app.assistant;

import java.util.Iterator;
import java.util.Map;

public final class ObjectOps {
    private ObjectOps() {
    }

    public static Iterator entryIterator(Map map) {
        return map.entrySet().iterator();
    }

    public static boolean isNull(Object value) {
        return value == null;
    }
}
