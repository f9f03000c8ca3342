/*
 * Describes a list type by the metadata of its items, with value equality over the superclass
 * state and itemType.
 */
package app.assistant;

public final class ArrayTypeMetadata extends TypeMetadata {
    /**
     * This is not null-checked here, yet hashCode calls itemType.hashCode() directly, so a null
     * item type makes hashing throw a NullPointerException.
     */
    public final TypeMetadata itemType;

    /**
     * The string and the flag go to TypeMetadata; only the item type is kept here.
     */
    public ArrayTypeMetadata(TypeMetadata typeMetadata, String str, boolean z) {
        super(z, str);
        this.itemType = typeMetadata;
    }

    @Override
    public final boolean equals(Object obj) {
        return super.equals(obj) && (obj instanceof ArrayTypeMetadata) && Preconditions2.areEqual(this.itemType, ((ArrayTypeMetadata) obj).itemType);
    }

    @Override
    public final int hashCode() {
        return this.itemType.hashCode() + (super.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sbNewStringBuilder = ValueHelpers.newStringBuilder();
        sbNewStringBuilder.append("AppFunctionArrayTypeMetadataDocument(itemType=");
        sbNewStringBuilder.append(this.itemType);
        sbNewStringBuilder.append(", isNullable=");
        sbNewStringBuilder.append(this.isNullable);
        sbNewStringBuilder.append(",description=");
        return CommonUtils.appendToParen(this.description, sbNewStringBuilder);
    }
}
