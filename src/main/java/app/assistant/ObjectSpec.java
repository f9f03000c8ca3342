/*
 * Pairs an object type with the components metadata it was taken from. This pair is the spec
 * attached to AppFunctionData and DocumentBuilder.
 */
package app.assistant;

import java.util.Arrays;

public final class ObjectSpec extends Spec {
    public final ObjectTypeMetadata objectTypeMetadata;
    public final ComponentsMetadata componentMetadata;

    public ObjectSpec(ComponentsMetadata componentsMetadata, ObjectTypeMetadata objectTypeMetadata) {
        super();
        Preconditions2.requireNonNullPair(objectTypeMetadata, componentsMetadata);
        this.objectTypeMetadata = objectTypeMetadata;
        this.componentMetadata = componentsMetadata;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality and hashing look only at objectTypeMetadata, so two specs over the same object
        // type but with different component maps are equal.
        return (obj instanceof ObjectSpec) && Preconditions2.areEqual(this.objectTypeMetadata, ((ObjectSpec) obj).objectTypeMetadata);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode over one element is 31 plus that element's hash. For example, a metadata
        // hash of 5 gives 36, and null gives 31.
        return Arrays.hashCode(new Object[]{this.objectTypeMetadata});
    }

    @Override
    public final String toString() {
        StringBuilder sbNewStringBuilder = ValueHelpers.newStringBuilder();
        sbNewStringBuilder.append("ObjectSpec(objectTypeMetadata=");
        sbNewStringBuilder.append(this.objectTypeMetadata);
        sbNewStringBuilder.append(", componentMetadata=");
        return CommonUtils.appendParenCloseChar(this.componentMetadata, sbNewStringBuilder);
    }
}
