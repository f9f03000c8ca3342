/*
 * Describes a value that matches one of several member types and carries a name. The name,
 * matchOneOf and the superclass state together make up its equality.
 */
package app.assistant;

import java.util.List;

public final class OneOfTypeMetadata extends TypeMetadata {
    public final String name;
    /**
     * The members are kept in order; this class does no matching itself.
     */
    public final List matchOneOf;

    /**
     * The arguments come in this order: name, the string handed to TypeMetadata, member list,
     * nullable flag.
     */
    public OneOfTypeMetadata(String str, String str2, List list, boolean z) {
        super(z, str2);
        this.matchOneOf = list;
        this.name = str;
    }

    @Override
    public final boolean equals(Object obj) {
        return super.equals(obj) && (obj instanceof OneOfTypeMetadata) && Preconditions2.areEqual(this.name, ((OneOfTypeMetadata) obj).name) && Preconditions2.areEqual(this.matchOneOf, ((OneOfTypeMetadata) obj).matchOneOf);
    }

    @Override
    public final int hashCode() {
        // The name is mixed into the hash of the member list with no further multiply by 31.
        int iMixMapHash = StringUtil.combineHash(this.matchOneOf, super.hashCode() * 31);
        return ValueHelpers.hashString(this.name, iMixMapHash);
    }

    @Override
    public final String toString() {
        StringBuilder sbNewStringBuilder = ValueHelpers.newStringBuilder();
        sbNewStringBuilder.append("AppFunctionOneOfTypeMetadata(matchOneOf=");
        sbNewStringBuilder.append(this.matchOneOf);
        sbNewStringBuilder.append(", isNullable=");
        sbNewStringBuilder.append(this.isNullable);
        sbNewStringBuilder.append(", description=");
        return CommonUtils.appendToParen(this.description, sbNewStringBuilder);
    }
}
