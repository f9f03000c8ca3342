package app.assistant;

/**
 * Describes the type of one value an app function takes or returns: whether it may be null and
 * what it means. The subclasses add the kind (object, reference, array, enum, all-of, one-of).
 */
public abstract class TypeMetadata {
    public final boolean isNullable;
    public final String description;

    protected TypeMetadata(boolean isNullable, String description) {
        this.isNullable = isNullable;
        this.description = description;
    }

    /** Same class, same nullability and same description; subclasses compare their own fields too. */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        TypeMetadata other = (TypeMetadata) obj;
        return isNullable == other.isNullable && java.util.Objects.equals(description, other.description);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(isNullable) * 31 + (description == null ? 0 : description.hashCode());
    }
}
