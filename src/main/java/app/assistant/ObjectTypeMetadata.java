/*
 * Describes an object type by its named properties, the names it requires and an optional
 * qualified name. Equality covers all of these plus the superclass state.
 */
package app.assistant;

import java.util.List;
import java.util.Map;

public final class ObjectTypeMetadata extends TypeMetadata {
    /**
     * AllOfTypeMetadata.flatten builds this as an insertion-ordered LinkedHashMap when it merges
     * types.
     */
    public final Map properties;
    public final List required;
    public final String qualifiedName;

    /**
     * The arguments come in this order: qualified name, the string handed to TypeMetadata,
     * required list, property map, nullable flag.
     */
    public ObjectTypeMetadata(String str, String str2, List list, Map map, boolean z) {
        super(z, str2);
        this.properties = map;
        this.required = list;
        this.qualifiedName = str;
    }

    @Override
    public final boolean equals(Object obj) {
        return super.equals(obj) && (obj instanceof ObjectTypeMetadata) && Preconditions2.areEqual(this.properties, ((ObjectTypeMetadata) obj).properties) && Preconditions2.areEqual(this.required, ((ObjectTypeMetadata) obj).required) && Preconditions2.equalsOrBothNull(this.qualifiedName, ((ObjectTypeMetadata) obj).qualifiedName);
    }

    @Override
    public final int hashCode() {
        // The hash chains the superclass hash, then properties, then required. qualifiedName is
        // folded in only when it is non-null; otherwise the chained value is returned as it is.
        int iMixMapHash = StringUtil.mixMapHash(this.properties, super.hashCode() * 31);
        int iCombineHash = CommonHelpers.combineHash(this.required, iMixMapHash);
        String str = this.qualifiedName;
        return str != null ? ValueHelpers.hashString(str, iCombineHash * 31) : iCombineHash;
    }

    @Override
    public final String toString() {
        StringBuilder sbNewStringBuilder = ValueHelpers.newStringBuilder();
        sbNewStringBuilder.append("AppFunctionObjectTypeMetadata(properties=");
        sbNewStringBuilder.append(this.properties);
        sbNewStringBuilder.append(", required=");
        sbNewStringBuilder.append(this.required);
        sbNewStringBuilder.append(", qualifiedName=");
        sbNewStringBuilder.append(this.qualifiedName);
        sbNewStringBuilder.append(", isNullable=");
        sbNewStringBuilder.append(this.isNullable);
        sbNewStringBuilder.append(",description=");
        return CommonUtils.appendToParen(this.description, sbNewStringBuilder);
    }
}
