package app.assistant;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Hands out the schema of each message class, made once per class. */
public final class SchemaRegistry {
    public static final SchemaRegistry DEFAULT = new SchemaRegistry();

    private final Map<Class<?>, ClassSchema> schemas = new ConcurrentHashMap<>();

    public ClassSchema getSchemaFor(Class<?> messageClass) {
        if (messageClass == null) {
            throw new NullPointerException("messageType");
        }
        return schemas.computeIfAbsent(messageClass, ClassSchema::new);
    }
}
