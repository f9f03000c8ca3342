/*
 * Reads the pool size once, at class load, from a system property. It falls back to 2097152 when
 * the value is absent or not an integer, or when any Throwable occurs; "1024" gives 1024 and "abc"
 * gives the default.
 */
package app.assistant;

public abstract class JsonPoolConfig {

    public static final int poolSize;

    static {
        Object value;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            Preconditions3.checkNotNull(property);
            value = kotlin.text.StringsKt.toIntOrNull(property);
        } catch (Throwable e) {
            value = new ActionResult(e);
        }

        int size;
        if (value instanceof ActionResult) {
            value = null;
        }
        Integer result = (Integer) value;
        size = result != null ? result : 2097152;
        poolSize = size;
    }
}
