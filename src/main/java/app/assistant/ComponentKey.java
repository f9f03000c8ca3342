package app.assistant;

/** Identifies a component across renders: two keys are equal when their ids are equal. */
public final class ComponentKey {
    public final Object id;

    public ComponentKey(Object id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ComponentKey && java.util.Objects.equals(this.id, ((ComponentKey) other).id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(this.id);
    }

    @Override
    public String toString() {
        return "ComponentKey(" + this.id + ")";
    }
}
