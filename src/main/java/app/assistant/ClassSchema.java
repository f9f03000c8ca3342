package app.assistant;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The layout of one message class: its value fields (the public instance fields whose names end in
 * '_', presence bits included), in declaration order, and a way to make a new message.
 */
public final class ClassSchema {
    public final Class<?> messageClass;
    public final List<Field> valueFields;

    public ClassSchema(Class<?> messageClass) {
        this.messageClass = messageClass;
        List<Field> fields = new ArrayList<>();
        for (Field field : messageClass.getFields()) {
            if (field.getName().endsWith("_") && !Modifier.isStatic(field.getModifiers())) {
                fields.add(field);
            }
        }
        this.valueFields = Collections.unmodifiableList(fields);
    }

    /** A new message: a copy of the class's registered default instance. */
    public ProtoMessage newInstance() {
        ProtoMessage defaultInstance = ProtoMessage.defaultOf(messageClass);
        if (defaultInstance == null) {
            throw new IllegalStateException("No default instance registered for " + messageClass.getName());
        }
        return defaultInstance.copy();
    }
}
