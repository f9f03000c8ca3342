/*
 * Describes a value that may be limited to a set of allowed values, with value equality over the
 * superclass state and that set.
 */
package app.assistant;

import java.util.Set;

public final class EnumTypeMetadata extends TypeMetadata {
    public final Set enumValues;

    public EnumTypeMetadata(String str, Set set, boolean z) {
        super(z, str);
        this.enumValues = set;
        // A null set is accepted, but an empty set throws the exception from
        // CommonUtils.illegalArgument. For example, passing Collections.emptySet() fails, while
        // passing null succeeds.
        if (set != null && set.isEmpty()) {
            throw CommonUtils.illegalArgument("If specified, enumValues cannot be empty.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnumTypeMetadata)) {
            return false;
        }
        return super.equals(obj) && Preconditions2.areEqual(this.enumValues, ((EnumTypeMetadata) obj).enumValues);
    }

    @Override
    public final int hashCode() {
        // Hashes isNullable, description and enumValues together, rather than chaining from
        // super.hashCode() as the sibling types do.
        return ObjectFactories.hashOfThree(Boolean.valueOf(this.isNullable), this.description, this.enumValues);
    }

    @Override
    public final String toString() {
        StringBuilder sbNewStringBuilder = ValueHelpers.newStringBuilder();
        sbNewStringBuilder.append("AppFunctionIntTypeMetadata(isNullable=");
        sbNewStringBuilder.append(this.isNullable);
        sbNewStringBuilder.append(", description=");
        sbNewStringBuilder.append(this.description);
        sbNewStringBuilder.append(", enumValues=");
        return CommonUtils.appendParenCloseChar(this.enumValues, sbNewStringBuilder);
    }
}
