package app.assistant;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated message classes: public fields with presence bits (bitField0_), one
 * registered default instance per class, builders that copy the default before the first write.
 * The builder of a message class Foo is the class FooMessageBuilder, FooBuilder, or (for a class
 * FooMessage) Foo, in this package, with a no-argument constructor.
 */
public abstract class ProtoMessage implements ProtoMessageView, Cloneable {
    private static final Map<Class<?>, ProtoMessage> DEFAULTS = new ConcurrentHashMap<>();

    public static void registerDefault(ProtoMessage instance, Class<?> cls) {
        DEFAULTS.put(cls, instance);
    }

    public static ProtoMessage defaultOf(Class<?> cls) {
        return DEFAULTS.get(cls);
    }

    /** Answers one of the class's operations. */
    public Object invokeMethod(ProtoMethod method) {
        switch (method) {
            case CREATE_BUILDER:
                return newBuilderFor(getClass());
            case GET_DEFAULT_INSTANCE:
                return DEFAULTS.get(getClass());
            default:
                return copy();
        }
    }

    /** A field-by-field copy of this message. */
    public ProtoMessage copy() {
        try {
            return (ProtoMessage) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static ProtoBuilder newBuilderFor(Class<?> cls) {
        String name = cls.getName();
        String[] candidates = {name + "MessageBuilder", name + "Builder",
                name.endsWith("Message") ? name.substring(0, name.length() - "Message".length()) : null};
        for (String candidate : candidates) {
            if (candidate == null) {
                continue;
            }
            try {
                Class<?> builderClass = Class.forName(candidate, true, cls.getClassLoader());
                if (ProtoBuilder.class.isAssignableFrom(builderClass)) {
                    Constructor<?> constructor = builderClass.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    return (ProtoBuilder) constructor.newInstance();
                }
            } catch (ReflectiveOperationException e) {
                // try the next name
            }
        }
        throw new IllegalStateException("No builder class for " + name);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append('{');
        for (Field field : getClass().getFields()) {
            if (field.getName().endsWith("_") && !java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                try {
                    Object value = field.get(this);
                    if (value != null && !"".equals(value) && !field.getName().startsWith("bitField")) {
                        sb.append(sb.charAt(sb.length() - 1) == '{' ? "" : ", ")
                                .append(field.getName(), 0, field.getName().length() - 1).append('=').append(value);
                    }
                } catch (IllegalAccessException e) {
                    // not readable: left out
                }
            }
        }
        return sb.append('}').toString();
    }
}
