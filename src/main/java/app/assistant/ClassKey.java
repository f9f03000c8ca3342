package app.assistant;

/**
 * A lookup key naming a class; two keys are equal when they name the same class.
 */
public final class ClassKey {
    public final Class type;

    public ClassKey(Class type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassKey && type == ((ClassKey) other).type;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return "ClassKey(" + type.getName() + ")";
    }
}
