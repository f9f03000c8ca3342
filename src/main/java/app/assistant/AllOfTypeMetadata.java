/*
 * Describes a type that must match every member of matchAll, and can merge those members into one
 * object type. flatten walks the members in order: it looks reference members up in the shared
 * components map, recurses into nested all-of members, and merges the properties and required
 * names of each object type into insertion-ordered collections. equals and hashCode cover the
 * superclass state, qualifiedName and matchAll.
 */
package app.assistant;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AllOfTypeMetadata extends TypeMetadata {
    /**
     * flatten casts each member to TypeMetadata, so any other element type fails there with a
     * ClassCastException.
     */
    public final List matchAll;
    public final String qualifiedName;

    public AllOfTypeMetadata(String str, String str2, List list, boolean z) {
        super(z, str2);
        this.matchAll = list;
        this.qualifiedName = str;
    }

    // Merges the properties and required names of every object type this all-of type matches.
    public final ObjectTypeMetadata flatten(ComponentsMetadata componentsMetadata) {
        Preconditions2.checkParameter(componentsMetadata, 0);
        Map mapNewLinkedHashMap = ObjectFactories.newLinkedHashMap();
        Set setNewLinkedHashSet = SimpleFactories.newLinkedHashSet();
        Iterator it = this.matchAll.iterator();
        while (true) {
            // This is reset on every pass. Without the reset, a member that is neither an object
            // type nor an all-of type would add the previous member's fields a second time.
            ObjectTypeMetadata objectTypeMetadata = null;
            if (!it.hasNext()) {
                // When the members run out, the merged required names are copied to a list. The
                // result keeps this type's qualified name, drops its description and is built
                // non-nullable.
                List listCopyToList = JoinUtils.copyToList(setNewLinkedHashSet);
                String str = this.qualifiedName;
                return new ObjectTypeMetadata(str, "", listCopyToList, mapNewLinkedHashMap, false);
            }
            TypeMetadata typeMetadata = (TypeMetadata) it.next();
            if (typeMetadata instanceof ReferenceTypeMetadata) {
                Map map = componentsMetadata.components;
                String str3 = ((ReferenceTypeMetadata) typeMetadata).referenceDataType;
                // If the key is missing, an exception is thrown. A reference that resolves to an
                // array, enum or another all-of type leaves objectTypeMetadata null and adds
                // nothing.
                typeMetadata = (TypeMetadata) map.get(str3);
                if (typeMetadata == null) {
                    throw StringUtils.unableToResolve("Unable to resolve the ", str3);
                }
                if (typeMetadata instanceof ObjectTypeMetadata) {
                    objectTypeMetadata = (ObjectTypeMetadata) typeMetadata;
                }
            } else {
                if (!(typeMetadata instanceof ObjectTypeMetadata)) {
                    if (typeMetadata instanceof AllOfTypeMetadata) {
                        objectTypeMetadata = ((AllOfTypeMetadata) typeMetadata).flatten(componentsMetadata);
                    }
                } else {
                    objectTypeMetadata = (ObjectTypeMetadata) typeMetadata;
                }
            }
            if (objectTypeMetadata != null) {
                // A later member wins when property names clash, but the LinkedHashMap keeps the
                // key where it first appeared, and the set drops repeated required names. Example:
                // {a, b} requiring [a], then {b, c} requiring [b, a], gives properties a, b (taken
                // from the second member), c and required [a, b].
                mapNewLinkedHashMap.putAll(objectTypeMetadata.properties);
                setNewLinkedHashSet.addAll(objectTypeMetadata.required);
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return super.equals(obj) && (obj instanceof AllOfTypeMetadata) && Preconditions2.areEqual(this.qualifiedName, ((AllOfTypeMetadata) obj).qualifiedName) && Preconditions2.areEqual(this.matchAll, ((AllOfTypeMetadata) obj).matchAll);
    }

    @Override
    public final int hashCode() {
        int iCombineHash = CommonHelpers.combineHash(this.matchAll, super.hashCode() * 31);
        String str = this.qualifiedName;
        return str != null ? ValueHelpers.hashString(str, iCombineHash * 31) : iCombineHash;
    }

    @Override
    public final String toString() {
        StringBuilder sbNewStringBuilder = ValueHelpers.newStringBuilder();
        sbNewStringBuilder.append("AppFunctionAllOfTypeMetadata(matchAll=");
        sbNewStringBuilder.append(this.matchAll);
        sbNewStringBuilder.append(", isNullable=");
        sbNewStringBuilder.append(this.isNullable);
        sbNewStringBuilder.append(", description=");
        return CommonUtils.appendToParen(this.description, sbNewStringBuilder);
    }
}
