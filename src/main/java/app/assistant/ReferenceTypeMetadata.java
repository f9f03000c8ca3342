/*
 * Names another type by its key in the components map instead of describing it inline.
 * AllOfTypeMetadata.flatten resolves this key and throws when it is missing.
 */
package app.assistant;

public final class ReferenceTypeMetadata extends TypeMetadata {
    /**
     * This is used as-is as the lookup key.
     */
    public final String referenceDataType;

    /**
     * Unlike the sibling types, the referenced name comes first, then the flag, then the string
     * handed to TypeMetadata.
     */
    public ReferenceTypeMetadata(String str, boolean z, String str2) {
        super(z, str2);
        this.referenceDataType = str;
    }

    @Override
    public final boolean equals(Object obj) {
        return super.equals(obj) && (obj instanceof ReferenceTypeMetadata) && Preconditions2.areEqual(this.referenceDataType, ((ReferenceTypeMetadata) obj).referenceDataType);
    }

    @Override
    public final int hashCode() {
        return ValueHelpers.hashString(this.referenceDataType, super.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sbNewStringBuilder = ValueHelpers.newStringBuilder();
        sbNewStringBuilder.append("AppFunctionReferenceTypeMetadata(referenceDataType=");
        sbNewStringBuilder.append(this.referenceDataType);
        sbNewStringBuilder.append(", isNullable=");
        sbNewStringBuilder.append(this.isNullable);
        sbNewStringBuilder.append(",description=");
        return CommonUtils.appendToParen(this.description, sbNewStringBuilder);
    }
}
