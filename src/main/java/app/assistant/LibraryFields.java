package app.assistant;

import java.lang.reflect.Field;

/** Reads and writes a library object's private field by its name (the class or one of its supers). */
public final class LibraryFields {
    private LibraryFields() {
    }

    public static Object get(Object target, String name) {
        try {
            return find(target.getClass(), name).get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No field " + name + " in " + target.getClass().getName(), e);
        }
    }

    public static void set(Object target, String name, Object value) {
        try {
            find(target.getClass(), name).set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No field " + name + " in " + target.getClass().getName(), e);
        }
    }

    private static Field find(Class type, String name) throws NoSuchFieldException {
        for (Class c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the super class
            }
        }
        throw new NoSuchFieldException(name);
    }
}
